// Stands in for the payment SDK's Google Pay billing-address parameters.
package gpayparams

enum class AddressFormat { Min, Full }

data class BillingAddressParameters(val isRequired: Boolean, val format: AddressFormat, val isPhoneNumberRequired: Boolean)
