// The payment service's analytics: requests are built from their event and kept as fired instead of sent.
package app.analytics

import com.stripe.android.networking.PaymentAnalyticsEvent

class PaymentRepository {
    @JvmField val analyticsRequestFactory = AnalyticsRequestFactory()
    /**
     * Holds every fired request in firing order; nothing here removes them.
     */
    @JvmField val fired = ArrayList<AnalyticsRequest>()

    fun fireAnalyticsRequest(request: AnalyticsRequest) {
        fired.add(request)
    }
}

/**
 * A data class, so two requests with the same event, tokens and payment method string are equal.
 */
data class AnalyticsRequest(val event: PaymentAnalyticsEvent, val productUsageTokens: Set<String>, val paymentMethodString: String?)

class AnalyticsRequestFactory {
    /**
     * Passing only the event gives an empty token set and a null payment method string.
     */
    fun createRequest(event: PaymentAnalyticsEvent, productUsageTokens: Set<String> = emptySet(), paymentMethodString: String? = null) =
        AnalyticsRequest(event, productUsageTokens, paymentMethodString)
}
