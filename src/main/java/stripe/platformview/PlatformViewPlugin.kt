/*
 * Connects the native payment views to the host: on attach, each view-type name is bound to a
 * factory that pairs the plug-in binding with that type's view manager.
 */
package stripe.platformview

import pluginbinding.PluginBinding
import stripeviews.AuBecsFormViewManager
import stripeviews.CardFormViewManager
import stripeviews.GooglePayButtonManager
import stripeviews.StripeCardViewManager
import walletviews.PaymentViewManager

/** The plug-in the host attaches: registers a factory for each native view type with the host's registry. */
class PlatformViewPlugin {
    fun onAttachedToEngine(binding: PluginBinding) {
        // One accessor is shared by all five factories, so every view gets the same lazily made
        // SDK instance.
        val sdkAccessor = SdkAccessor(binding.applicationContext)
        val registry = binding.platformViewRegistry
        registry.registerViewFactory(ADD_TO_WALLET, StripeViewFactory(binding, PaymentViewManager(), sdkAccessor))
        registry.registerViewFactory(AUBECS_FORM_FIELD, StripeViewFactory(binding, AuBecsFormViewManager(), sdkAccessor))
        registry.registerViewFactory(CARD_FORM_FIELD, StripeViewFactory(binding, CardFormViewManager(), sdkAccessor))
        registry.registerViewFactory(CARD_FIELD, StripeViewFactory(binding, StripeCardViewManager(), sdkAccessor))
        registry.registerViewFactory(PAY_BUTTON, StripeViewFactory(binding, GooglePayButtonManager(), sdkAccessor))
    }

    /**
     * Registry keys, one per view type; each is bound to exactly one manager in
     * onAttachedToEngine.
     */
    companion object {
        const val ADD_TO_WALLET = "add_to_wallet"
        const val AUBECS_FORM_FIELD = "aubecs_form_field"
        const val CARD_FORM_FIELD = "card_form_field"
        const val CARD_FIELD = "card_field"
        const val PAY_BUTTON = "pay_button"
    }
}
