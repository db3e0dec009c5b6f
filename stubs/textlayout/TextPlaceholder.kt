// Stand-in for the UI toolkit's text placeholder: its vertical alignment and packed width and height (obfuscated outside code).
package textlayout

class TextPlaceholder(@JvmField val verticalAlign: Int, @JvmField val width: Long, @JvmField val height: Long)
