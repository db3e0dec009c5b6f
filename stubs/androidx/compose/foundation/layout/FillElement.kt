// Stands in for the UI toolkit's fill modifier element (fill max width/height/size by a fraction).
package androidx.compose.foundation.layout

data class FillElement(@JvmField val direction: Int, @JvmField val fraction: Float) : modifier.UiModifier
