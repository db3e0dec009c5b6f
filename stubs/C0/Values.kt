// Stands in for a value of the UI toolkit kept under an obfuscated name (C0.a_2.p); the helpers read it and drop it.
package C0

object a_2 {
    @JvmField val p: Any? = null
}
