// Stands in for the payment SDK's theme locals under invented names: the Ya stand-ins.
package theme

typealias ThemeColors = Ya.b_2

object ThemeLocals {
    @JvmField val localColors = Ya.f_2.e
}
