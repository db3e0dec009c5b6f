// Stands in for composables of the payment SDK (obfuscated h5.f_2): each records its call; and a rectangle and the create params of a form.
package h5

import androidx.compose.runtime.Composer

object f_2 {
    fun s(vararg args: Any?) = Composer.record("h5.f_2.s", args)
    fun D(vararg args: Any?) = Composer.record("h5.f_2.D", args)
    fun l(vararg args: Any?) = Composer.record("h5.f_2.l", args)
    fun t(vararg args: Any?) = Composer.record("h5.f_2.t", args)

    /** The rectangle at packed float offset [origin] of packed float [size]. */
    fun t(origin: Long, size: Long) =
        r0.c_2(r0.b_2.d(origin), r0.b_2.e(origin), r0.b_2.d(origin) + r0.b_2.d(size), r0.b_2.e(origin) + r0.b_2.e(size))

    /** The create params of [method] from the form's [values]. */
    fun w0(values: Kb.d_2, method: uc.c_2) = pb.o1_2(method.a, values.a.entries.associate { it.key.a to it.value.a })
}
