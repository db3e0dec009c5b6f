// Stands in for the app SDK's option row composables: records each call.
package optionsui

import androidx.compose.runtime.Composer
import options.OptionGroup
import settings.SettingItem
import settings.SettingsHandler

object OptionRows {
    /**
     * Only records the row's arguments instead of drawing a row, and ignores changed.
     */
    @JvmStatic
    fun OptionGroupRow(flag: Boolean, group: OptionGroup, selected: Set<*>, handler: SettingsHandler, composer: Composer, changed: Int) =
        composer.emit("OptionGroupRow", flag, group, selected, handler)

    @JvmStatic
    fun SelectableSettingRow(flag: Boolean, item: SettingItem, selected: Set<*>, handler: SettingsHandler, composer: Composer, changed: Int) =
        composer.emit("SelectableSettingRow", flag, item, selected, handler)
}
