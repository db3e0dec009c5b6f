/*
 * Stores one of four small composable calls as a kind code, a boolean and one untyped value, and
 * runs it when Compose invokes it with the Composer and a changed mask. The picker-button and text
 * branches test the mask so they can skip recomposition. The action-button and wrapped-content
 * branches delegate straight away with fixed flags.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import buttons.ActionButton
import components.CommonComponents
import composable.ComposableFunction
import kotlin.jvm.internal.Lambda
import runtime.ChangedFlags
import wrappers.ContentWrapper

class ComposableContent private constructor(
    val kind: Int,
    val flag: Boolean,
    val value: Any?,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    constructor(changed: Int, onClick: Function0<*>, flag: Boolean) : this(KIND_ACTION_BUTTON, flag, onClick)

    constructor(flag: Boolean, text: String) : this(KIND_LOCALIZED_TEXT, flag, text)

    /**
     * Used for the picker-button and wrapped-content kinds, whose branches cast function to
     * InstitutionPickerOpener and ComposableFunction. changed is dropped.
     */
    constructor(flag: Boolean, function: Function<*>, changed: Int, kind: Int) : this(kind, flag, function)

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        when (kind) {
            KIND_PICKER_BUTTON -> {
                // Skips when nothing changed and the composer allows it.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else if (!flag) {
                    // Renders only when flag is false; when flag is true this branch emits
                    // nothing. The skip test keeps bits 0, 1 and 3: a mask of 6 gives 6 and 0xb =
                    // 2 and may skip, while 4 gives 0 and always renders.
                    CommonComponents.renderButton(
                        false,
                        0.0f,
                        false,
                        value as InstitutionPickerOpener,
                        composer,
                        0,
                        7,
                    )
                }
            }
            KIND_ACTION_BUTTON -> ActionButton.show(
                flag,
                value as () -> Unit,
                composer,
                ChangedFlags.update(7),
            )
            KIND_WRAPPED_CONTENT -> ContentWrapper.wrap(
                flag,
                value as ComposableFunction,
                composer,
                ChangedFlags.update(49),
            )
            else -> {
                // This is the same skip check as the KIND_PICKER_BUTTON branch.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The group brackets the branch whose lookup uses the composer only when flag
                    // is true. It is closed before renderText, so that call sits outside it.
                    composer.startGroup(667833800)
                    val key = value as String
                    val text = if (flag) {
                        // key is passed as the single format argument of the lookup.
                        com.bumptech.glide.c_2.M(2131821000, arrayOf<Any>(key), composer)
                    } else {
                        key
                    }
                    composer.endGroup(false)
                    CommonComponents.renderText(text, null, false, composer, 0, 6)
                }
            }
        }
    }

    companion object {
        private const val KIND_PICKER_BUTTON = 0
        private const val KIND_ACTION_BUTTON = 1
        private const val KIND_WRAPPED_CONTENT = 2
        private const val KIND_LOCALIZED_TEXT = 3
    }
}
