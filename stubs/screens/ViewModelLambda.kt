// Stands in for the payment SDK's screen callbacks and a compiled view-model lambda (invented screens.* names; also app.sheet.ViewModelLambda): the lambda records each call.
package screens

class ScreenCallbacks

/** The view model's function of [kind]; its body is the SDK's, so a call is recorded. */
class ViewModelLambda(viewModel: com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel, kind: Int) :
    Z.RecordedLambda("ViewModelLambda", arrayOf(viewModel, kind))
