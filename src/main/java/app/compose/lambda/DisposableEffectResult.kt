package app.compose.lambda

import android.content.ComponentCallbacks
import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** What a disposable effect hands back: [dispose] undoes the effect of [kind] on [target] and [value]. */
class DisposableEffectResult(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val value: Any?) {
    fun dispose() {
        when (kind) {
            9, 10 -> (target as Context).applicationContext.unregisterComponentCallbacks(value as ComponentCallbacks)
            14 -> (target as LifecycleOwner).lifecycle.removeObserver(value as LifecycleObserver)
            15 -> (target as androidx.lifecycle.v_2).b(value as LifecycleObserver)
        }
    }
}

typealias EffectDisposer = DisposableEffectResult
