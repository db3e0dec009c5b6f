// Stand-in for the menu model of the toolbar's menu and the callback that hears of it (obfuscated outside code).
package menu

import android.view.MenuItem

open class MenuModel

interface MenuModelCallback {
    fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean

    fun onMenuModeChange(menu: MenuModel)
}
