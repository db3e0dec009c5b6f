/*
 * Packs two composable item bodies into one three-argument function. The constructor that is
 * called fixes variant at 0 or 1, and invoke dispatches on it. Both bodies ignore p1, take the
 * Composer from p2 and the change mask from p3, and skip when the mask and the composer allow it.
 * Variant 0 chooses between a done item and an empty item. Variant 1 draws the accessible-data
 * callout with the click callback.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import app.consent.access.AccessibleData
import app.consent.access.renderAccessibleDataCallout
import app.consent.model.ConsentDetails
import app.consent.screen.renderDoneItem
import app.consent.screen.renderEmptyItem
import app.consent.state.ConsentAction
import app.consent.state.ConsentActionSuccess
import app.consent.ui.ConsentDoneCallback
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda

/** List item and callout content lambdas; [variant] picks which body runs. */
class ItemContentLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    val variant: Int
    val owner: Any
    /**
     * Both constructors cast their callback to FunctionReferenceImpl, so a plain lambda passed in
     * throws ClassCastException.
     */
    val callback: FunctionReferenceImpl
    val flags: Int

    constructor(owner: ConsentAction, callback: ConsentDoneCallback, flags: Int) : super(3) {
        this.variant = 0
        this.owner = owner
        this.callback = callback as FunctionReferenceImpl
        this.flags = flags
    }

    constructor(data: AccessibleData, onClick: Function0<*>, flags: Int) : super(3) {
        this.variant = 1
        this.owner = data
        this.callback = onClick as FunctionReferenceImpl
        this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Example: changed 16 gives 16 and 0x51 = 16, so the body is skipped if the
                // composer is skipping. Changed 17 gives 17, so the body draws.
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else if (((owner as ConsentActionSuccess).value as ConsentDetails).enabled == true) {
                    // The owner must be a ConsentActionSuccess that holds ConsentDetails. A null
                    // enabled counts as false and leads to the empty item. Each branch opens its
                    // own keyed group, so switching branches replaces the group.
                    composer.startReplaceableGroup(1593741435)
                    // Example: flags 0x80 shifts to 2 and stays 2 under the 0xe mask.
                    renderDoneItem(callback as ConsentDoneCallback, composer, (flags shr 6) and 0xe)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceableGroup(1593741539)
                    renderEmptyItem(0, composer)
                    composer.endGroup(false)
                }
            }

            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Example: flags 0x30 keeps 0x30 under the 0x70 mask and becomes 0x38.
                    renderAccessibleDataCallout(owner as AccessibleData, callback as Function0<Unit>, composer, (flags and 0x70) or 8)
                }
            }
        }
        return Unit
    }
}
