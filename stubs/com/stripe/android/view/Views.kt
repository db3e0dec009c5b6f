// Stands in for the payment SDK's card number field ([c0] its state) and country input layout ([P0] its item layout): plain Android views; a card brand choice.
package com.stripe.android.view

import android.content.Context

open class CardNumberEditText(context: Context) : android.widget.EditText(context) {
    @JvmField var c0: Any? = null
}

open class CountryTextInputLayout(context: Context) : android.widget.FrameLayout(context) {
    /** The layout of one country in the drop-down list: a text view. */
    @JvmField var P0: Int = android.R.layout.simple_list_item_1
}

/** A card brand choice of the brand menu. */
class G_2(@JvmField val brand: pb.h_2)
