// Stand-in for the image picker's not-null check of a measured value (obfuscated outside code).
package imagecheck

object DimensionCheck {
    @JvmStatic
    fun check(name: String, value: Float?) {
        requireNotNull(value) { "$name is null" }
    }
}
