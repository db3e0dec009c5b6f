package jallelor.compose

import I8.D_2

import Z.B_2

import androidx.compose.runtime.Composer

import kotlin.jvm.internal.Lambda

class ModifierLambda(
    val value: Float,
    val content: h0.s_2,
    changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The changed argument is ignored as well, so every call passes identical flags whatever its
     * inputs.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Uses fixed changed flags; the flags passed to the constructor are not read.
        val flags = B_2.y(49)
        D_2.L(value, content, composer, flags)
    }
}
