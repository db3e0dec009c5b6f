// Stands in for the payment SDK's address element activity: [c] gives its view model lazily.
package com.stripe.android.paymentsheet.addresselement

open class AddressElementActivity(@JvmField val c: Lazy<Any?>) : android.app.Activity()
