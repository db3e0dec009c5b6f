// Stands in for payment SDK helpers (obfuscated z6.g_2): composables and the country code of a string.
package z6

import androidx.compose.runtime.Composer

/** A country code; as a country setting's value, [a] is the code. */
data class CountryCode(@JvmField val value: String) : yc.w0_2 {
    override fun a() = value
}

object g_2 {
    fun i(vararg args: Any?) = Composer.record("z6.g_2.i", args)
    fun t(vararg args: Any?) = Composer.record("z6.g_2.t", args)

    fun X(code: String) = CountryCode(code.uppercase())
}
