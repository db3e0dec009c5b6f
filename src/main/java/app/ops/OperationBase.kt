/*
 * Static entry points that pass their arguments unchanged to Composer.record, each keyed by its
 * own function name.
 */
package app.ops

import androidx.compose.runtime.Composer

/** The sheet's composables; each draws its call, and the content it is given, through the composer. */
object OperationBase {
    /**
     * Each entry point returns whatever Composer.record returns for its call.
     */
    @JvmStatic fun renderListItem(vararg args: Any?) = Composer.record("renderListItem", args)
    @JvmStatic fun renderClickableSurface(vararg args: Any?) = Composer.record("renderClickableSurface", args)
    @JvmStatic fun renderPaymentSheet(vararg args: Any?) = Composer.record("renderPaymentSheet", args)
    @JvmStatic fun renderPickerLayout(vararg args: Any?) = Composer.record("renderPickerLayout", args)
    @JvmStatic fun renderWeightedRow(vararg args: Any?) = Composer.record("renderWeightedRow", args)
    @JvmStatic fun renderAnimatedContent(vararg args: Any?) = Composer.record("renderAnimatedContent", args)
    /**
     * This records under the same key as the consent screen's renderFormElements, so the two calls
     * look identical in the record.
     */
    @JvmStatic fun renderFormElements(vararg args: Any?) = Composer.record("renderFormElements", args)
    @JvmStatic fun renderSearchBar(vararg args: Any?) = Composer.record("renderSearchBar", args)
}
