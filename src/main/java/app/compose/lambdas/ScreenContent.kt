/*
 * Three-argument composable body that forwards its ten stored values to renderSearchBar with a
 * fixed flags value, unless Compose may skip it. The scope argument is never read, and the changed
 * constructor argument is not stored.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import app.consent.state.ConsentAction
import app.consent.ui.ConsentDoneCallback
import app.consent.ui.ConsentEventHandler
import kotlin.jvm.internal.Lambda
import layout.ScreenScope
import app.ops.OperationBase

class ScreenContent(
    val enabled: Boolean,
    val title: String,
    val state: ConsentEventHandler,
    val primaryAction: ConsentDoneCallback,
    val secondaryAction: ConsentDoneCallback,
    val accounts: ConsentAction,
    val selectedAccount: ViewModelRef,
    val selectedAccounts: ConsentAction,
    val onAccountSelected: ConsentDoneCallback,
    val onConfirm: ConsentDoneCallback,
    changed: Int,
) : Lambda<Unit>(3), Function3<ScreenScope, Composer, Int, Unit> {

    override fun invoke(p1: ScreenScope, p2: Composer, p3: Int) {
        // Skips when nothing changed and the composer allows it.
        if ((p3 and 0x51) == 16 && p2.isSkipping()) {
            p2.skipToGroupEnd()
        } else {
            // The mask keeps bits 0, 4 and 6: a p3 of 16 gives 16 and may skip, while 17 gives 17
            // and always renders.
            OperationBase.renderSearchBar(
                enabled,
                title,
                state,
                primaryAction,
                secondaryAction,
                accounts,
                selectedAccount,
                selectedAccounts,
                onAccountSelected,
                onConfirm,
                p2,
                17039360,
            )
        }
    }

}
