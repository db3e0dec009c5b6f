/*
 * Holds eleven composable bodies in one two-argument function, picked by variant, and each takes
 * the Composer from p1. Every branch except 4 and 5 passes kind, with bit 0 set, through Z.B_2.y
 * and ignores the p2 int. Variant 4 alone returns a value: it maps kind to a platform text-toolbar
 * string and returns the text instead of Unit. Variant 5 is a content body that can skip.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import app.consent.screen.renderEmptyItem
import app.ui.common.renderCommonFooter
import app.ui.common.renderCommonHeader
import app.ui.error.renderErrorContent
import app.ui.loading.renderLoadingContent
import app.ui.preview.renderCompactPreview
import app.ui.preview.renderDarkPreview
import app.ui.preview.renderLightPreview
import kotlin.jvm.internal.Lambda

/** Recomposition lambdas and the text-toolbar label lookup; [variant] picks which body runs. */
class TextActionLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val variant: Int
    /**
     * Serves as the flags source in most variants and as the label selector in variant 4.
     */
    val kind: Int

    constructor(kind: Int, variant: Int) : super(2) {
        this.variant = variant
        // Reading the slot forces its holder to initialize.
        S.U.a
        this.kind = kind
    }

    /**
     * Differs from the first constructor only in not reading S.U.a at construction.
     */
    constructor(kind: Int, variant: Int, overload: Boolean) : super(2) {
        this.variant = variant
        this.kind = kind
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Example: kind 0 passes 1 into Z.B_2.y, and kind 6 passes 7.
                renderEmptyItem(Z.B_2.y(kind or 1), composer)
            }

            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                renderLoadingContent(Z.B_2.y(kind or 1), composer)
            }

            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                renderCommonHeader(Z.B_2.y(kind or 1), composer)
            }

            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                renderErrorContent(Z.B_2.y(kind or 1), composer)
            }

            4 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val target = composer
                target.Y(-1451087197)
                // Kinds 1 to 4 map to cut, copy, paste and select all. Any other kind, including
                // 0, throws NullPointerException.
                val label = when (kind) {
                    1 -> android.R.string.cut
                    2 -> android.R.string.copy
                    3 -> android.R.string.paste
                    4 -> android.R.string.selectAll
                    else -> throw NullPointerException()
                }
                val text = com.bumptech.glide.c_2.L(label, target)
                target.q(false)
                // Returning here skips the final return Unit, so callers of variant 4 receive the
                // looked-up text.
                return text
            }

            5 -> {
                val composer = p1 as Composer
                // Example: p2 2 gives 2 and 0xb = 2, so the body may skip. p2 3 gives 3, so it
                // draws.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Example: kind 0x180 shifts to 0x30, which survives the 0x70 mask unchanged.
                    S.U.a.invoke(null, composer, (kind shr 3) and 0x70)
                }
            }

            6 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = Z.B_2.y(kind or 1)
                // Reads S.U.a again before the call, as the first constructor does.
                S.U.a
                S.e0_2.g(changed, composer)
            }

            7 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                renderLightPreview(Z.B_2.y(kind or 1), composer)
            }

            8 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                renderDarkPreview(Z.B_2.y(kind or 1), composer)
            }

            9 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                renderCompactPreview(Z.B_2.y(kind or 1), composer)
            }

            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                renderCommonFooter(Z.B_2.y(kind or 1), composer)
            }
        }
        return Unit
    }
}
