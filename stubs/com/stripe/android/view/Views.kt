// Stands in for the payment SDK's views (card number field, [c0] its state; country input layout, [P0] its item layout; edit text; shipping widget), a card brand choice, and two of its types (I0_2, the view model z0_2): plain.
package com.stripe.android.view

import android.content.Context
import android.util.AttributeSet

open class CardNumberEditText(context: Context) : android.widget.EditText(context) {
    @JvmField var c0: Any? = null
}

open class CountryTextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.FrameLayout(context, attrs) {
    /** The layout of one country in the drop-down list: a text view. */
    @JvmField var P0: Int = android.R.layout.simple_list_item_1
}

/** A card brand choice of the brand menu. */
class G_2(@JvmField val brand: pb.h_2)

open class StripeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.EditText(context, attrs)

/** The shipping form that its content layout is inflated into. */
open class ShippingInfoWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.LinearLayout(context, attrs)

/** A card widget part whose flag [g] is set once. */
class I0_2 {
    @JvmField var g = false
}

class z0_2 : androidx.lifecycle.ViewModel()
