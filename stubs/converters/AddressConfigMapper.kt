// Stands in for the payment SDK's mapping of a billing-address configuration to Google Pay parameters.
package converters

import gpayparams.AddressFormat
import gpayparams.BillingAddressParameters

class AddressConfig(@JvmField val isRequired: Boolean, @JvmField val format: AddressFormat, @JvmField val isPhoneNumberRequired: Boolean)

object AddressConfigMapper {
    @JvmStatic
    fun toParameters(config: AddressConfig) = BillingAddressParameters(config.isRequired, config.format, config.isPhoneNumberRequired)
}
