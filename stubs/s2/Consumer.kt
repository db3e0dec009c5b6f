// Stands in for the media library's consumer (obfuscated s2.d_2).
package s2

fun interface d_2 {
    fun accept(value: Any)
}
