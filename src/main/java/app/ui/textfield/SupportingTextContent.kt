/*
 * Shows the optional supporting text of a text field. The text is resolved against the Resources
 * of the Context read from a composition local, then passed to HintText.Content. A null
 * SupportingText becomes an empty string, so HintText is always emitted. The class is a
 * three-argument lambda that takes an AnimatedVisibilityScope; TextFieldBody builds it with
 * variant 1 and passes it to a_2.c together with the condition supportingText != null.
 */
package app.ui.textfield

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import labels.HintText
import modifier.UiModifier
import transition.AnimatedVisibilityScope
import uitext.SupportingText

class SupportingTextContent(
    @JvmField val supportingText: SupportingText?,
    @JvmField val variant: Int
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override operator fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Unit {
        // Both branches resolve and render the text in the same way, so variant 0 and any other
        // value, such as the 1 used by TextFieldBody, give identical output.
        when (variant) {
            0 -> {
                val supportingText = this.supportingText
                val text: String?
                if (supportingText == null) {
                    text = null
                } else {
                    val localContext = AndroidCompositionLocals_androidKt.b
                    // Resources come from whatever Context the surrounding composition provides
                    // through the local, not from a stored reference.
                    val resources: Resources = (composer.consume(localContext) as Context).resources
                    text = supportingText.resolve(resources)
                }
                HintText.Content(
                    text ?: "",
                    androidx.compose.foundation.layout.d_2.c(UiModifier.empty, 1.0f),
                    null,
                    composer,
                    48
                )
            }
            else -> {
                val supportingText = this.supportingText
                val text: String?
                if (supportingText == null) {
                    text = null
                } else {
                    val localContext = AndroidCompositionLocals_androidKt.b
                    val resources: Resources = (composer.consume(localContext) as Context).resources
                    text = supportingText.resolve(resources)
                }
                HintText.Content(
                    text ?: "",
                    androidx.compose.foundation.layout.d_2.c(UiModifier.empty, 1.0f),
                    null,
                    composer,
                    48
                )
            }
        }
    }
}
