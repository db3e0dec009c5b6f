// Stands in for the app SDK's checkable setting row composable: records each call.
package itemsui

import androidx.compose.runtime.Composer
import settings.SettingItem
import settings.SettingsHandler

object SettingItems {
    @JvmStatic
    fun CheckableSettingRow(flag: Boolean, item: SettingItem, selected: Set<*>, handler: SettingsHandler, composer: Composer, changed: Int) =
        composer.emit("CheckableSettingRow", flag, item, selected, handler)
}
