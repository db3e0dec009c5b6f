/*
 * Builds Flutter platform views for five payment widgets: add-to-wallet, AU BECS form, card form,
 * card field and pay button. Each constructor takes one concrete manager type and records a
 * matching kind code. create later uses that code to pick the channel prefix and the manager type
 * to cast back to. For every view, create opens a channel on the plugin binding's binary
 * messenger, named from the view id and that prefix. It then asks sdkAccessor for the SDK and
 * hands everything to a ManagedPlatformView.
 */
package stripe.platformview

import android.content.Context
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory
import messaging.DefaultMessageCodec
import messaging.PluginChannel
import pluginbinding.PluginBinding
import strutil.StringUtils
import stripeviews.AuBecsFormViewManager
import stripeviews.CardFormViewManager
import stripeviews.GooglePayButtonManager
import stripeviews.StripeCardViewManager
import viewmanager.ViewManager
import walletviews.PaymentViewManager

class StripeViewFactory : PlatformViewFactory {
    val flutterPluginBinding: PluginBinding
    val manager: ViewManager
    val sdkAccessor: SdkAccessor
    /**
     * 0 is the payment view, 1 AU BECS form, 2 card form, 3 card field and 4 pay button; the
     * constructor that receives each manager type fixes this value.
     */
    val kind: Int

    constructor(
        flutterPluginBinding: PluginBinding,
        stripeSdkCardViewManager: StripeCardViewManager,
        sdkAccessor: SdkAccessor,
    ) : super(DefaultMessageCodec.INSTANCE) {
        // The same layout repeats in every constructor: the argument's type decides kind, and
        // manager stores that argument under the common ViewManager type.
        this.kind = 3
        this.flutterPluginBinding = flutterPluginBinding
        this.manager = stripeSdkCardViewManager
        this.sdkAccessor = sdkAccessor
    }

    constructor(
        flutterPluginBinding: PluginBinding,
        cardFormViewManager: CardFormViewManager,
        sdkAccessor: SdkAccessor,
    ) : super(DefaultMessageCodec.INSTANCE) {
        this.kind = 2
        this.flutterPluginBinding = flutterPluginBinding
        this.manager = cardFormViewManager
        this.sdkAccessor = sdkAccessor
    }

    constructor(
        flutterPluginBinding: PluginBinding,
        auBECSDebitFormViewManager: AuBecsFormViewManager,
        sdkAccessor: SdkAccessor,
    ) : super(DefaultMessageCodec.INSTANCE) {
        this.kind = 1
        this.flutterPluginBinding = flutterPluginBinding
        this.manager = auBECSDebitFormViewManager
        this.sdkAccessor = sdkAccessor
    }

    constructor(
        flutterPluginBinding: PluginBinding,
        payButtonManager: GooglePayButtonManager,
        sdkAccessor: SdkAccessor,
    ) : super(DefaultMessageCodec.INSTANCE) {
        this.kind = 4
        this.flutterPluginBinding = flutterPluginBinding
        this.manager = payButtonManager
        this.sdkAccessor = sdkAccessor
    }

    constructor(
        flutterPluginBinding: PluginBinding,
        viewManager: PaymentViewManager,
        sdkAccessor: SdkAccessor,
    ) : super(DefaultMessageCodec.INSTANCE) {
        this.kind = 0
        this.flutterPluginBinding = flutterPluginBinding
        this.manager = viewManager
        this.sdkAccessor = sdkAccessor
    }

    /**
     * Every branch runs the same steps and differs only in its channel prefix, its error text and
     * the manager type it casts to. Each call builds a fresh channel and calls sdkAccessor again,
     * so views never share a channel or an SDK value.
     */
    override fun create(context: Context?, id: Int, args: Any?): PlatformView {
        return when (kind) {
            0 -> {
                val messenger = this.flutterPluginBinding.binaryMessenger
                val channelName = StringUtils.concat(
                    id, "flutter.stripe/add_to_wallet/"
                )
                val channel = PluginChannel(
                    messenger,
                    channelName
                )
                // The null check runs only after the channel is built, and the AssertionError it
                // throws goes straight out of create.
                if (context == null) {
                    throw AssertionError("Context is not allowed to be null when launching add to wallet view.")
                }
                // The cast holds because only the payment-view constructor sets kind 0; it is also
                // the smart cast that lets the manager pass as a PaymentViewManager.
                manager as PaymentViewManager
                val sdk = sdkAccessor.invoke()
                ManagedPlatformView(context, channel, id, args, manager, sdk)
            }

            1 -> {
                val messenger = this.flutterPluginBinding.binaryMessenger
                val channelName = StringUtils.concat(
                    id, "flutter.stripe/aubecs_form_field/"
                )
                val channel = PluginChannel(
                    messenger,
                    channelName
                )
                if (context == null) {
                    throw AssertionError("Context is not allowed to be null when launching aubecs view.")
                }
                manager as AuBecsFormViewManager
                val sdk = sdkAccessor.invoke()
                ManagedPlatformView(context, channel, id, args, manager, sdk)
            }

            2 -> {
                val messenger = this.flutterPluginBinding.binaryMessenger
                val channelName = StringUtils.concat(
                    id, "flutter.stripe/card_form_field/"
                )
                val channel = PluginChannel(
                    messenger,
                    channelName
                )
                if (context == null) {
                    throw AssertionError("Context is not allowed to be null when launching cardform view.")
                }
                manager as CardFormViewManager
                val sdk = sdkAccessor.invoke()
                ManagedPlatformView(context, channel, id, args, manager, sdk)
            }

            3 -> {
                val messenger = this.flutterPluginBinding.binaryMessenger
                val channelName = StringUtils.concat(
                    id, "flutter.stripe/card_field/"
                )
                val channel = PluginChannel(
                    messenger,
                    channelName
                )
                if (context == null) {
                    throw AssertionError("Context is not allowed to be null when launching card view.")
                }
                manager as StripeCardViewManager
                val sdk = sdkAccessor.invoke()
                ManagedPlatformView(context, channel, id, args, manager, sdk)
            }

            else -> {
                val messenger = this.flutterPluginBinding.binaryMessenger
                val channelName = StringUtils.concat(
                    id, "flutter.stripe/google_pay_button/"
                )
                val channel = PluginChannel(
                    messenger,
                    channelName
                )
                if (context == null) {
                    throw AssertionError("Context is not allowed to be null when launching google pay button view.")
                }
                manager as GooglePayButtonManager
                val sdk = sdkAccessor.invoke()
                ManagedPlatformView(context, channel, id, args, manager, sdk)
            }
        }
    }
}
