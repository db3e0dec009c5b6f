// Stand-in for the payment SDK's payment-method definitions, their requirements and the repository that holds them.
package paymentmethods

import requirements.PaymentRequirement

/** A null requirement set counts as not met. [reusableCodes] are the codes a customer can keep for later. */
class MethodRequirement(
    @JvmField val paymentIntentRequirements: Set<PaymentRequirement>?,
    @JvmField val setupIntentRequirements: Set<PaymentRequirement>?,
    private val reusableCodes: Set<String>,
) {
    fun supportsCode(code: String): Boolean = code in reusableCodes
}

class MethodDefinition(@JvmField val code: String, @JvmField val mandateType: Any?, @JvmField val requirement: MethodRequirement)

class MethodRepository(definitions: List<MethodDefinition>) {
    private val byCode = definitions.associateBy { it.code }

    fun fromCode(code: String): MethodDefinition? = byCode[code]
}
