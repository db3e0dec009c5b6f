/*
 * Creates a payment method from a request. On success it starts the save step in the view model's
 * scope. On failure it logs the error and marks every form screen in the back stack as failed.
 */
package app.checkout.payment

import androidx.lifecycle.viewModelScope
import errors.displayMessageFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paymentmethod.CreateParams

class CreatePaymentMethodLambda(
    val viewModel: PaymentViewModel,
    val request: CreateParams
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.createPaymentMethod(request)
        // The save step is launched in viewModelScope rather than the passed scope, so it runs as
        // its own coroutine.
        result.onSuccess { paymentMethod ->
            viewModel.viewModelScope.launch(block = PaymentSetupLambda(viewModel, paymentMethod))
        }

        result.onFailure { throwable ->
            viewModel.logger.error(
                "Failed to create payment method for ${request.type}",
                throwable
            )
            // Show the failure on every form screen in the back stack.
            viewModel.backStack.update { screens ->
                screens.map { screen ->
                    if (screen is FormScreen) {
                        // Each form screen stops processing and shows the error. It stays enabled
                        // only if a payment selection exists, so a null selection gives enabled =
                        // false.
                        screen.copy(
                            error = displayMessageFor(throwable, viewModel.config),
                            isProcessing = false,
                            enabled = screen.formState.paymentSelection != null
                        )
                    } else {
                        // Screens other than form screens pass through untouched.
                        screen
                    }
                }
            }
        }
    }
}
