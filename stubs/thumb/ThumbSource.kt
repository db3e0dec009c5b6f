// Stands in for the UI toolkit's slider thumb (invented thumb.*): its size.
package thumb

class ThumbSource(@JvmField val size: Float)
