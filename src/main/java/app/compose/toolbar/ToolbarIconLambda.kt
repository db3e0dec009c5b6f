/*
 * Emits a toolbar icon carrying the enabled flag each time it is invoked with a composer.
 */
package app.compose.toolbar

import androidx.compose.runtime.Composer

/** The icon of a toolbar button: draws the back icon, shown [enabled] or not. */
class ToolbarIconLambda(@JvmField val enabled: Boolean, @JvmField val kind: Int, marker: Byte) : (Any?, Any?) -> Any? {
    /**
     * The cast means any composer argument that is not a Composer throws ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).emit("ToolbarIcon", enabled)
}
