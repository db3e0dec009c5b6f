// Stands in for the payment SDK's entry row composable: records each call.
package screens

import androidx.compose.runtime.Composer
import entries.Entry
import icons.IconSet
import modifier.UiModifier
import styling.StyleSpec

object ScreenComponents {
    @JvmStatic
    fun EntryRow(
        entry: Entry,
        flag: Boolean,
        onChange: (Any?) -> Unit,
        style: StyleSpec,
        icons: IconSet,
        modifier: UiModifier,
        composer: Composer,
        changed: Int,
    ) = composer.emit("EntryRow", entry, flag, onChange, style, icons, modifier)
}
