/*
 * Emits a context menu item, with its label, enabled flag, colours and a wrapped click, through
 * the given composer.
 */
package app.menu

import androidx.compose.runtime.Composer

/** Colors of a context menu's items. */
class ContextMenuColors

object ContextMenuItems {
    /** Draws one item; its click runs [onClick] only while [enabled]. */
    @JvmStatic
    fun MenuItem(label: String, enabled: Boolean, colors: ContextMenuColors, onClick: () -> Unit, composer: Composer, changed: Int) {
        // The click goes out wrapped in ActionLambda with kind 0 and the enabled flag; changed is
        // not passed on.
        composer.emit("MenuItem", label, enabled, colors, ActionLambda(0, onClick, enabled))
    }
}
