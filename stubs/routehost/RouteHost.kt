// Stands in for the navigation host's entry helpers (invented routehost.*): an observer that keeps the started entries in a list.
package routehost

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Adds [entry] to [visible] when it starts and removes it when it stops. */
class EntryObserver(kind: Int, private val visible: MutableList<Any?>, private val entry: D3.l_2) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START && entry !in visible) visible.add(entry)
        if (event == Lifecycle.Event.ON_STOP) visible.remove(entry)
    }
}
