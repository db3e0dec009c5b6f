/*
 * Aliases for the navigation library's back stack, navigator state and route navigator, plus an
 * observer that records lifecycle events.
 */
package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

typealias NavBackStack = D3.l_2

typealias NavigatorState = D3.NavigatorState

typealias RouteNavigator = D3.P_2

/** Keeps the lifecycle events it hears. */
class NavLifecycleObserver : LifecycleEventObserver {
    @JvmField val events = ArrayList<Lifecycle.Event>()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events are kept in arrival order, repeats included, and the list is never cleared here.
        events.add(event)
    }
}
