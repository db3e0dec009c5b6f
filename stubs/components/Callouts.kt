// Stands in for the payment SDK's callout rows (invented components.* names): each records its call on the composer.
package components

import androidx.compose.runtime.Composer

class CalloutModel

object CalloutRows {
    fun row(title: String, subtitle: String?, iconUrl: String?, composer: Composer, changed: Int, defaults: Int) =
        composer.emit("CalloutRow", title, subtitle, iconUrl)

    fun footer(model: CalloutModel, onClick: () -> Unit, composer: Composer, changed: Int) = composer.emit("CalloutFooter", model, onClick)
}
