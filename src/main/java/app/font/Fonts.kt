/*
 * Font value types; only FontWeight holds data, with 400 as its default.
 */
package app.font

class FontFamily

class FontStyle

class FontSynthesis

/** A font weight from 1 to 1000. */
data class FontWeight(@JvmField val weight: Int) {
    companion object {
        @JvmField val DEFAULT = FontWeight(400)
    }
}
