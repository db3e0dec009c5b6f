// Stands in for the payment SDK's payment options view model: a sheet view model.
package com.stripe.android.paymentsheet

class PaymentOptionsViewModel : com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel()
