// Stands in for the UI toolkit's URI handler (obfuscated L0.Z0_2): [a] opens a URI; the host hands one in.
package L0

fun interface Z0_2 {
    fun a(uri: String)
}
