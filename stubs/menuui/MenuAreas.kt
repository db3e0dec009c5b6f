// Stands in for the UI toolkit's ContextMenuArea: opens on a secondary press and draws the built items while open.
package menuui

import androidx.compose.runtime.Composer
import app.menu.ContextMenuColors
import app.menu.ContextMenuItems
import app.menu.ContextMenuState
import app.menu.ContextMenuStatusClosed
import app.menu.ContextMenuStatusOpen
import app.menu.MenuOpenLambda
import composable.ComposableContent
import contextmenu.ContextMenuScope
import menuscope.MenuContentBuilder
import modifier.UiModifier

object MenuAreas {
    /** An item's click runs its action, then closes the menu. */
    @JvmStatic
    fun MenuArea(
        state: ContextMenuState,
        onDismiss: () -> Unit,
        builder: MenuContentBuilder,
        modifier: UiModifier,
        enabled: Boolean,
        content: ComposableContent,
        composer: Composer,
        changed: Int,
    ) {
        composer.emit("MenuArea", modifier, enabled)
        if (enabled) composer.emit("PointerInput", MenuOpenLambda(state))
        content(composer, 0)
        val status = state.state.value
        if (status is ContextMenuStatusOpen) {
            composer.emit("Popup", status.position, onDismiss)
            val scope = ContextMenuScope()
            builder(scope)
            val colors = ContextMenuColors()
            for (item in scope.items) {
                ContextMenuItems.MenuItem(item.label(composer, 0) as String, item.enabled, colors, {
                    item.onClick()
                    state.state.value = ContextMenuStatusClosed
                }, composer, 0)
            }
        }
    }
}
