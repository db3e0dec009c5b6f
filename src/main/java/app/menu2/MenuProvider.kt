/*
 * Menu provider types and a view refresh helper. A binding pairs a lifecycle with its observer,
 * which is a var and so can be replaced or cleared.
 */
package app.menu2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Adds items to a host's menu. */
interface MenuProvider

/** The lifecycle a provider is bound to, and the observer that follows it. */
class MenuProviderBinding(val lifecycle: Lifecycle, var observer: LifecycleEventObserver?)

object ViewHelper {
    /** Lays the view out again and redraws it. */
    @JvmStatic
    fun refresh(view: android.view.View) {
        view.requestLayout()
        view.invalidate()
    }
}
