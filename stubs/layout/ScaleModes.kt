// Stands in for the UI toolkit's content scale and a screen's content scope (invented layout.* names).
package layout

/** How an image scales into its bounds; [defaultScale] fits it. */
enum class ScaleModes {
    Fit;

    companion object {
        @JvmField val defaultScale = Fit
    }
}

/** The scope a screen's content is composed in. */
class ScreenScope
