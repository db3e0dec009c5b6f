// Stands in for the UI toolkit's URI handler (obfuscated L0.Z0_2): [a] opens a URI; the host hands one in. L0.x0_2 is the keyboard controller.
package L0

fun interface Z0_2 {
    fun a(uri: String)
}

typealias x0_2 = platform.KeyboardControllerImpl

/** A listener told of a failure. */
typealias I_2 = (Throwable) -> Any?
