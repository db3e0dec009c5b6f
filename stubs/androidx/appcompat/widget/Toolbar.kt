// Stand-in for AppCompat's Toolbar and ActionMenuView (served only as an AAR; obfuscated members): the fields the menu callbacks read.
package androidx.appcompat.widget

import app.menu2.MenuHostHelper
import menu.MenuModelCallback
import menuwidget.ToolbarItemClickListener

class Toolbar {
    /** The menu host whose providers hear of the toolbar's menu. */
    @JvmField
    val W = MenuHostHelper {}

    /** The listener of item clicks. */
    @JvmField
    var b0: ToolbarItemClickListener? = null

    /** The callback of the menu's selections and mode changes. */
    @JvmField
    var h0: MenuModelCallback? = null

    /** The view that shows the toolbar's menu. */
    @JvmField
    val a = ActionMenuView()
}

class ActionMenuView {
    /** The listener of item clicks (the toolbar's forwarder). */
    @JvmField
    var Q: Any? = null

    /** The callback of the menu's mode changes. */
    @JvmField
    var L: MenuModelCallback? = null

    /** The presenter of the overflow menu, once the menu is shown. */
    @JvmField
    var J: ActionMenuPresenter? = null
}

class ActionMenuPresenter {
    private var overflowShowing = false

    /**
     * Only sets the flag that isOverflowMenuShowing reads, where AppCompat's presenter opens the
     * overflow popup and returns whether it did.
     */
    fun showOverflowMenu() {
        overflowShowing = true
    }

    fun isOverflowMenuShowing(): Boolean = overflowShowing
}
