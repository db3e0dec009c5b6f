// Stands in for the UI toolkit's infinite transition (obfuscated A names): values that run from 0 to a target over a tween, again and again.
package A

import androidx.compose.runtime.Composer

/** Easings: [c] is linear. */
object E {
    @JvmField val c: (Float) -> Float = { it }
}

/** A tween of [duration] ms; a null [easing] is linear. */
class Tween(@JvmField val duration: Int, @JvmField val easing: ((Float) -> Float)?)

/** A running value; [d] holds it. */
class K_2(private val target: Float, private val spec: Tween) {
    inner class Value {
        val value: Float
            get() {
                val fraction = (f_2.frameTimeMillis % spec.duration).toFloat() / spec.duration
                return target * (spec.easing ?: E.c)(fraction)
            }
    }

    @JvmField val d = Value()
}

object f_2 {
    /** The frame time that the host's clock gives the running transitions. */
    @JvmField var frameTimeMillis = 0L

    fun i(composer: Composer): Any = composer.cache(null) { Any() }

    /** A value running from 0 to [target] by [spec]. */
    fun c(transition: Any, target: Float, spec: Tween, composer: Composer): K_2 = composer.cache(target) { K_2(target, spec) }

    /** Repeats [tween] for ever. */
    fun g(tween: Tween): Tween = tween

    /** A tween of [duration] ms; bit 2 of [defaults] leaves the easing at its default (linear). */
    fun k(duration: Int, defaults: Int, easing: ((Float) -> Float)?): Tween = Tween(duration, if (defaults and 4 != 0) null else easing)
}
