/*
 * Shares one three-argument function among three composable slot bodies, picked by variant.
 * Variant 0 picks a done item or an empty item from enabled. Variant 1 draws a button label in the
 * theme's buttonLabel style. The last branch draws a top bar action whose icon depends on enabled.
 * Each body takes the Composer from p2 and the change mask from p3, and skips when both allow it.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import app.compose.buttons.ButtonLabelLambda
import app.compose.toolbar.ToolbarIconLambda
import app.consent.screen.renderDoneItem
import app.consent.screen.renderEmptyItem
import app.consent.ui.ConsentDoneCallback
import app.ui.common.textUnitOf
import app.ui.theme.ConsentTypography
import app.ui.theme.localConsentTypography
import kotlin.jvm.internal.Lambda

/** Item, button and top bar slot lambdas; [variant] picks which body runs. */
class ScaffoldSlotLambda(val enabled: Boolean, val block: Function<*>, val offset: Int, val variant: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds only variant 2. The block is cast to Lambda, so any other Function0 implementation
     * throws.
     */
    constructor(offset: Int, block: Function0<*>, enabled: Boolean) : this(enabled, block as Lambda<*>, offset, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else if (enabled) {
                    composer.startReplaceableGroup(1593740786)
                    // Example: offset 0x80 shifts to 2 and stays 2 under the 0xe mask.
                    renderDoneItem(block as ConsentDoneCallback, composer, (offset shr 6) and 0xe)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceableGroup(1593740874)
                    renderEmptyItem(0, composer)
                    composer.endGroup(false)
                }
            }

            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The typography lookup sits in its own replaceable group. That group closes
                    // before the label content is built.
                    composer.startReplaceableGroup(1649734758)
                    val typography = composer.consume(localConsentTypography) as ConsentTypography
                    composer.endGroup(false)
                    // The style copy and the label content are both built inside this call. The
                    // label content reuses enabled, block and offset.
                    S.j2_2.a(
                        V0.O_2.a(typography.buttonLabel, 0L, 0L, null, null, textUnitOf(0), null, 16777087),
                        h0.t_2.b(1977438199, composer, ButtonLabelLambda(enabled, block as h0.s_2, offset, 2)),
                        composer,
                        48
                    )
                }
            }

            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = h0.t_2.b(782248533, composer, ToolbarIconLambda(enabled, 0, 0.toByte()))
                    // Example: offset 0x10 gives (0x10 shr 3) and 0xe = 2, so the mask passed is
                    // 0x6002.
                    S.t0_2.a(block as Function0<Unit>, null, false, null, icon, composer, ((offset shr 3) and 0xe) or 0x6000, 14)
                }
            }
        }
        return Unit
    }
}
