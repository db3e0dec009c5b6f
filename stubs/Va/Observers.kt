// Stands in for the payment SDK's activity lifecycle handlers (obfuscated Va names): the compiled handlers (recorded) and the observer that runs them.
package Va

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** A handler of [activity] and [navController], of [kind]. */
class i_2(activity: Any?, navController: Any?, kind: Int) : Z.RecordedLambda("Va.i_2", arrayOf(activity, navController, kind))

/** Runs [onStart] when the activity comes to the fore (start) and [onStop] when it goes to the back (stop). */
class a_2(private val onStart: () -> Any?, private val onStop: () -> Any?) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) onStart() else if (event == Lifecycle.Event.ON_STOP) onStop()
    }
}
