// Stands in for the app SDK's option list row composable: records each call.
package listsui

import androidx.compose.runtime.Composer
import options.OptionList
import settings.SettingsHandler

object OptionLists {
    @JvmStatic
    fun OptionListRow(flag: Boolean, list: OptionList, selected: Set<*>, handler: SettingsHandler, composer: Composer, changed: Int) =
        composer.emit("OptionListRow", flag, list, selected, handler)
}
