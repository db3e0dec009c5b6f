// Stands in for the payment SDK's Google Pay repository: its configuration and the builder that holds what it is made of (no Google Pay service behind it).
package googlepay

import android.content.Context
import gpayparams.BillingAddressParameters

class EnvironmentHolder(@JvmField val name: String)

class ConfigHolder(
    @JvmField val environment: EnvironmentHolder,
    @JvmField val addressConfig: converters.AddressConfig,
    @JvmField val isEmailRequired: Boolean,
    @JvmField val allowCreditCards: Boolean,
)

class EnvironmentBuilder(
    @JvmField val context: Context,
    @JvmField val environment: EnvironmentHolder,
    @JvmField val addressParameters: BillingAddressParameters,
    @JvmField val isEmailRequired: Boolean,
    @JvmField val allowCreditCards: Boolean,
    @JvmField val logger: logging.Logger,
)
