/*
 * Button content lambda that draws one text from a string resource, or skips when the changed
 * flags and composer allow. A shared instance sits in the companion.
 */
package app.connections

import androidx.compose.runtime.Composer
import layout.ButtonScope
import material.Texts

class FinancialButtonContent : Function3<ButtonScope, Composer, Int, Unit> {
    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            Texts.text(com.bumptech.glide.c_2.L(2131821067, composer),
                null,
                0L, 0L,
                null, null, 0L, null, 0L, 0,
                false, 0, 0,
                null, null, composer, 0, 0, 131070)
        }
    }

    companion object {
        /**
         * The class holds no fields, so one instance serves every caller.
         */
        val instance = FinancialButtonContent()
    }
}
