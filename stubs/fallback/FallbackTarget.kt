// Stand-in for the shared default target of a merged handler (obfuscated outside code).
package fallback

class FallbackTarget {
    companion object {
        @JvmField
        val DEFAULT = FallbackTarget()
    }
}
