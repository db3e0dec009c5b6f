// Stands in for helpers kept under one obfuscated name (jc.f_2): a string, an error, ending a layout's groups.
package jc

object f_2 {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun concat(value: Int, prefix: String): String = prefix + value

    /** An error that says [message]. */
    @JvmStatic
    fun x(message: String): Throwable = IllegalStateException(message)

    /** Ends the four groups of a layout emit, then the restart group, and hands out its scope. */
    @JvmStatic
    fun f(composer: androidx.compose.runtime.Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean): Z.D0_2? {
        x.H_2.p(composer, first, second, third, fourth)
        return composer.s()
    }
}
