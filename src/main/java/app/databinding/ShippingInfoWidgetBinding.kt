package app.databinding

import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.ShippingInfoWidget
import com.stripe.android.view.StripeEditText

/** The views of the shipping form's content, bound once. */
class ShippingInfoWidgetBinding(
    @JvmField val root: ShippingInfoWidget,
    @JvmField val countryAutocompleteAaw: CountryTextInputLayout,
    @JvmField val etName: StripeEditText,
    @JvmField val etAddressLineOne: StripeEditText,
    @JvmField val etAddressLineTwo: StripeEditText,
    @JvmField val etCity: StripeEditText,
    @JvmField val etState: StripeEditText,
    @JvmField val etPostalCode: StripeEditText,
    @JvmField val etPhoneNumber: StripeEditText,
    @JvmField val tlName: TextInputLayout,
    @JvmField val tlAddressLine1: TextInputLayout,
    @JvmField val tlAddressLine2: TextInputLayout,
    @JvmField val tlCity: TextInputLayout,
    @JvmField val tlState: TextInputLayout,
    @JvmField val tlPostalCode: TextInputLayout,
    @JvmField val tlPhoneNumber: TextInputLayout
)
