// Stands in for the UI toolkit's animation transitions (obfuscated A names): a transition, animation specs, its float animations and an effect lambda.
package A

import androidx.compose.runtime.Composer
import composestate.MutableValueState

/** A transition from its current state ([c]) to the target state [d]; [f] is the segment between them. */
class A0_2(initial: Any?) {
    @JvmField val d = MutableValueState(initial)
    @JvmField var current: Any? = initial

    fun c() = current

    fun f(): Pair<Any?, Any?> = current to d.value
}

/** An animation spec. */
interface F_2

/** A transition's animation slot. */
class F0_2 : F_2

/** Converters between values and animation vectors: [a] is the float's. */
object H0_2 {
    @JvmField val a: (Float) -> FloatArray = { floatArrayOf(it) }
}

/**
 * The transition's animations: [b] keeps one state per call site, at the value of the transition's
 * current state ([initial]); with no frame clock here it stays there until the transition settles.
 */
object E0_2 {
    fun b(transition: A0_2, initial: Float, target: Float, spec: F_2, converter: Any?, composer: Composer, changed: Int): MutableValueState<Any?> =
        composer.cache(transition) { MutableValueState<Any?>(initial) }.also { it.value = initial }
}

/** A compiled effect lambda of the toolkit (a dialog entry's disposable effect). */
class U(vararg captured: Any?) : Z.RecordedLambda("A.U", captured)

/** A transition's animation whose value is [w]. */
class u0_2(@JvmField val w: composestate.ValueState)
