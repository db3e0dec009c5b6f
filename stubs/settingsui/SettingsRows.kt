// Stands in for the app SDK's setting row composables: records each call.
package settingsui

import androidx.compose.runtime.Composer
import settings.SettingGroup
import settings.SettingItem
import settings.SettingsHandler
import settings.SettingsLayout

object SettingsRows {
    /**
     * Ignores changed, so unlike a compiled composable, no call is skipped.
     */
    @JvmStatic
    fun SettingRow(flag: Boolean, item: SettingItem, handler: SettingsHandler, layout: SettingsLayout, composer: Composer, changed: Int) =
        composer.emit("SettingRow", flag, item, handler, layout)

    @JvmStatic
    fun SettingGroupRow(flag: Boolean, group: SettingGroup, selected: Set<*>, handler: SettingsHandler, composer: Composer, changed: Int) =
        composer.emit("SettingGroupRow", flag, group, selected, handler)
}
