// Stands in for the UI toolkit's animation transitions (obfuscated A names): a transition and its animation slot.
package A

import composestate.MutableValueState

/** A transition from its current state ([c]) to the target state [d]; [f] is the segment between them. */
class A0_2(initial: Any?) {
    @JvmField val d = MutableValueState(initial)
    @JvmField var current: Any? = initial

    fun c() = current

    fun f(): Pair<Any?, Any?> = current to d.value
}

/** A transition's animation slot. */
class F0_2
