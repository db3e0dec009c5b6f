// Stand-in for a registration handle that a registry hands out (obfuscated outside code).
package registration

fun interface Registration {
    fun release()
}
