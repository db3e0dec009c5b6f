/*
 * Attaches PlatformViewPlugin to a test binding and creates views through its
 * PlatformViewRegistry, the same way the host does. The plugin registers one StripeViewFactory per
 * view type, each with a numeric kind 0–4. Every created view gets a channel named
 * "flutter.stripe/<type>/<id>" on the binding's messenger. Its contentDescription names the view
 * kind, and its tag holds the decoded creation args. All views share one SdkAccessor, and a null
 * context throws an AssertionError naming the view.
 */
package stripe.platformview

import android.content.Context
import io.flutter.plugin.platform.PlatformViewRegistry
import messaging.DefaultMessageCodec
import messaging.LocalMessenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pluginbinding.PluginBinding
import stripeviews.AuBecsFormViewManager
import stripeviews.CardFormViewManager
import stripeviews.GooglePayButtonManager
import stripeviews.StripeCardViewManager
import walletviews.PaymentViewManager

@RunWith(RobolectricTestRunner::class)
class StripeViewFactoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val registry = PlatformViewRegistry()
    private val binding = PluginBinding(context, LocalMessenger(), registry)

    init {
        // JUnit makes a new instance per test, so every test starts with a freshly attached plugin
        // and a filled registry.
        PlatformViewPlugin().onAttachedToEngine(binding)
    }

    /** As the host does it: encode the creation params, ask the registry for the view. */
    private fun create(viewType: String, id: Int, args: Any?, ctx: Context? = context) =
        registry.createView(viewType, ctx, id, DefaultMessageCodec.INSTANCE.encodeMessage(args)) as ManagedPlatformView

    private fun assertView(view: ManagedPlatformView, channel: String, kind: String, args: Any?) {
        assertEquals(channel, view.channel.name)
        assertSame(binding.binaryMessenger, view.channel.messenger)
        // The kind label and the args that survived the codec round trip are read back from the
        // view's contentDescription and tag.
        assertEquals(kind, view.getView().contentDescription)
        assertEquals(args, view.getView().tag)
        assertSame(context, view.getView().context)
    }

    @Test
    fun constructorsPairKindWithManagerAndUseTheStandardCodec() {
        val sdk = SdkAccessor(context)
        val factories = listOf(
            StripeViewFactory(binding, PaymentViewManager(), sdk),
            StripeViewFactory(binding, AuBecsFormViewManager(), sdk),
            StripeViewFactory(binding, CardFormViewManager(), sdk),
            StripeViewFactory(binding, StripeCardViewManager(), sdk),
            StripeViewFactory(binding, GooglePayButtonManager(), sdk),
        )
        // The kind follows the manager type, in the order wallet, AU BECS form, card form, card
        // field, pay button.
        assertEquals(listOf(0, 1, 2, 3, 4), factories.map { it.kind })
        factories.forEach { assertSame(DefaultMessageCodec.INSTANCE, it.getCreateArgsCodec()) }
    }

    @Test
    fun pluginRegistersAFactoryForEachViewType() {
        // Maps each registered view type to the kind of its factory.
        val kinds = registry.factories.mapValues { (it.value as StripeViewFactory).kind }
        assertEquals(
            mapOf(
                PlatformViewPlugin.ADD_TO_WALLET to 0,
                PlatformViewPlugin.AUBECS_FORM_FIELD to 1,
                PlatformViewPlugin.CARD_FORM_FIELD to 2,
                PlatformViewPlugin.CARD_FIELD to 3,
                PlatformViewPlugin.PAY_BUTTON to 4,
            ),
            kinds,
        )
    }

    @Test
    fun createsAddToWalletView() {
        val args = mapOf("token" to "tok", "cardHolderName" to "A B")
        assertView(create(PlatformViewPlugin.ADD_TO_WALLET, 1, args), "flutter.stripe/add_to_wallet/1", "add_to_wallet", args)
    }

    @Test
    fun createsAuBecsFormView() {
        val args = mapOf("companyName" to "Acme", "formStyle" to mapOf("borderWidth" to 2))
        assertView(create(PlatformViewPlugin.AUBECS_FORM_FIELD, 2, args), "flutter.stripe/aubecs_form_field/2", "aubecs_form", args)
    }

    @Test
    fun createsCardFormView() {
        // Booleans, lists and doubles must come back equal after encoding and decoding.
        val args = mapOf("postalCodeEnabled" to false, "countries" to listOf("AU", "NZ"), "height" to 200.5)
        assertView(create(PlatformViewPlugin.CARD_FORM_FIELD, 3, args), "flutter.stripe/card_form_field/3", "card_form", args)
    }

    @Test
    fun createsCardFieldView() {
        // A null value and a Long inside the map also survive the codec.
        val args = mapOf("placeholder" to null, "maxLength" to 19L)
        assertView(create(PlatformViewPlugin.CARD_FIELD, 4, args), "flutter.stripe/card_field/4", "card_field", args)
    }

    @Test
    fun createsPayButtonView() {
        // Null creation args are accepted and come back as a null tag.
        val view = create(PlatformViewPlugin.PAY_BUTTON, 5, null)
        assertView(view, "flutter.stripe/google_pay_button/5", "pay_button", null)
    }

    @Test
    fun viewsOfOneTypeGetDistinctChannelsAndShareTheSdk() {
        val first = create(PlatformViewPlugin.CARD_FIELD, 7, emptyMap<String, Any>())
        val second = create(PlatformViewPlugin.CARD_FIELD, 8, emptyMap<String, Any>())
        val other = create(PlatformViewPlugin.CARD_FORM_FIELD, 9, emptyMap<String, Any>())
        // Different ids give different channels, even for the same view type.
        assertNotEquals(first.channel.name, second.channel.name)
        // One SdkAccessor is shared by all factories and view types, and it holds the application
        // context.
        assertSame(first.sdk, second.sdk)
        assertSame(first.sdk, other.sdk)
        assertSame(context, first.sdk.context)
    }

    @Test
    fun nullContextThrowsWithTheViewsMessage() {
        val messages = mapOf(
            PlatformViewPlugin.ADD_TO_WALLET to "add to wallet",
            PlatformViewPlugin.AUBECS_FORM_FIELD to "aubecs",
            PlatformViewPlugin.CARD_FORM_FIELD to "cardform",
            PlatformViewPlugin.CARD_FIELD to "card",
            PlatformViewPlugin.PAY_BUTTON to "google pay button",
        )
        messages.forEach { (viewType, name) ->
            val e = assertThrows(AssertionError::class.java) { create(viewType, 1, null, null) }
            assertEquals("Context is not allowed to be null when launching $name view.", e.message)
        }
        // No view is recorded when creation fails.
        assertTrue(registry.views.isEmpty())
    }
}
