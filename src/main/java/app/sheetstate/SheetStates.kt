/*
 * Forwards a sheet event's selection to the payment sheet view model from inside a coroutine, and
 * bundles the inputs the sheet's UI state is built from. The handler gets its view model and event
 * at construction, so the scope it runs in supplies nothing.
 */
package app.sheetstate

import app.model.SheetAction
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Hands the [event]'s selection to the sheet's [viewModel]. */
class SheetActionHandler(
    @JvmField val viewModel: BaseSheetViewModel,
    @JvmField val event: SheetAction,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.v(event.selection)
}

/** What the sheet's UI state is built from. */
class SheetUiStateSource(
    @JvmField val linkState: Any?,
    @JvmField val transitionToFinished: Any?,
    @JvmField val useCase: Any?,
    @JvmField val lifecycleOwner: Any?,
    @JvmField val confirmStripeIntent: Any?,
    @JvmField val isPaymentOptions: Boolean,
    @JvmField val mapResult: Any?
)
