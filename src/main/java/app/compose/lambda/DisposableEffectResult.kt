/*
 * Undoes a disposable effect chosen by a kind number. It can remove a registration, a child host
 * or listener, a lifecycle observer, a view's insets callbacks, or component callbacks.
 */
package app.compose.lambda

import android.content.ComponentCallbacks
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import insets.InsetsHolder

/** What a disposable effect hands back: [dispose] undoes the effect of [kind] on [target] and [value]. */
class DisposableEffectResult(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val value: Any?) {
    fun dispose() {
        // Kinds not listed, such as 2, 4, 6, 11 and 12, do nothing; the casts throw if target or
        // value does not fit the kind.
        when (kind) {
            0 -> (target as RegistrationState).run {
                registry.entries.remove(value)
                // Set after the entry is removed, so registered reads false once the entry is
                // gone.
                registered.setValue(false)
            }
            1 -> (target as HostState).children.remove(value)
            3 -> (target as HostState).listeners.remove(value)
            5, 14 -> (target as LifecycleOwner).lifecycle.removeObserver(value as LifecycleObserver)
            7 -> (target as InsetsHolder).run {
                // Decrements the shared count first, and only the holder that brings it to 0
                // clears the view; example: 2 to 1 does nothing, 1 to 0 removes all three
                // callbacks.
                if (--accessCount == 0) (value as View).run {
                    setOnApplyWindowInsetsListener(null)
                    removeOnAttachStateChangeListener(insetsListener)
                    setWindowInsetsAnimationCallback(null)
                }
            }
            8 -> (target as interaction.SyncRegistry).entries.remove(value)
            // Kinds 9 and 10 both unregister through the application context.
            9, 10 -> (target as Context).applicationContext.unregisterComponentCallbacks(value as ComponentCallbacks)
            13 -> (value as Pb.I_2).run { z?.a?.unregister(); z = null }
            15 -> (target as androidx.lifecycle.v_2).b(value as LifecycleObserver)
        }
    }
}

typealias EffectDisposer = DisposableEffectResult
