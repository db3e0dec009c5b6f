// Stands in for the payment SDK's address element activity: [c] gives its view model lazily ([ViewModelLazy.getValue]).
package com.stripe.android.paymentsheet.addresselement

open class AddressElementActivity(@JvmField val c: ViewModelLazy) : android.app.Activity()

class ViewModelLazy(create: () -> Any?) {
    private val lazyValue = lazy(create)

    fun getValue() = lazyValue.value
}
