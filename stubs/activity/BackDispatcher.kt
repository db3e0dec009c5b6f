// Stand-in for the activity library's back-press dispatcher: the newest enabled callback handles a back press.
package activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import navigation.BackPressCallback

class BackDispatcher {
    private val callbacks = ArrayList<BackPressCallback>()

    fun addCallback(callback: BackPressCallback) {
        callbacks.add(callback)
    }

    /** The callback stays until [owner] is destroyed; none is added to a destroyed owner. */
    fun addCallbackWithOwner(callback: BackPressCallback, owner: LifecycleOwner) {
        // AndroidX enables the callback only between the owner's start and stop, but here it
        // counts from now until destroy.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        callbacks.add(callback)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) callbacks.remove(callback) })
    }

    /** True when a callback handled the press. */
    fun onBackPressed(): Boolean {
        val callback = callbacks.lastOrNull { it.isEnabled } ?: return false
        callback.handleOnBackPressed()
        return true
    }
}
