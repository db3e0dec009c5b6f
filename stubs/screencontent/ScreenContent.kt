// Stands in for the payment SDK's screen sections (invented screencontent.* name): each records its call.
package screencontent

import androidx.compose.runtime.Composer

object ScreenContent {
    fun actionSection(vararg args: Any?) = Composer.record("actionSection", args)

    fun textSection(vararg args: Any?) = Composer.record("textSection", args)

    fun optionsSection(vararg args: Any?) = Composer.record("optionsSection", args)
}
