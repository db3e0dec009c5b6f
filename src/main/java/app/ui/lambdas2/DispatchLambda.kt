/*
 * Runs one small action chosen by caseId, each reading its inputs from receiver and argument after
 * casting them to the types that case expects. The cases cover updating sheet and polling state,
 * locating preference and datastore files, and building a sheet UI state source. Others launch
 * coroutines and activities, bind the shipping address layout, execute an HTTP API request, fire
 * payment analytics events, or forward a value to a listener function. A case returns Unit unless
 * it produces an object: preferences, a file, a state source, a binding or an API response. Any
 * caseId outside 0..16 falls into the Throwable-forwarding branch.
 */
package app.ui.lambdas2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.o0_2
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.R
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.ui.core.cardscan.CardScanActivity
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.ShippingInfoWidget
import com.stripe.android.view.StripeEditText
import app.analytics.PaymentRepository
import bridge.PluginHelpers
import app.compose.MutableState
import app.core.KeyboardHandle
import app.coroutines.Coroutines
import app.databinding.ShippingInfoWidgetBinding
import app.datastore.PreferenceStoreSpec
import app.dispatch.CaseLambda
import app.stripe.plugin.PluginHelpers as StripePluginHelpers
import app.forms.FieldUpdate
import app.holders.ListenerHolder
import app.listeners.ResultListener
import app.model.SheetAction
import app.network.ApiConnection
import app.network.ApiRequest
import app.network.ApiRequestExecutor
import app.network.ConnectionConfigurer
import app.nodes.EventNode
import app.nodes.NodeEvent
import app.params.ConfirmPaymentIntentParams
import app.params.ConfirmSetupIntentParams
import app.params.PaymentMethodCreateParams
import app.polling.PollingState
import app.polling.PollingStatus
import app.polling.PollingViewModel
import app.result.ResultLauncher
import app.results.ResultPayload
import app.sheet.ViewModelLambda
import app.sheetstate.SheetActionHandler
import app.sheetstate.SheetUiStateSource
import app.unit.Density
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Holds a case selector plus two untyped values. The roles of receiver and argument differ from
 * case to case, so callers must pass them in the order that the chosen case casts them.
 */
class DispatchLambda2(@JvmField val caseId: Int, @JvmField val receiver: Any?, @JvmField val argument: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val a = argument
        val b = receiver
        return when (caseId) {
            // Stores the density on the sheet state and returns Unit.
            0 -> { (b as SheetState).density = a as Density; Unit }
            1 -> {
                // Reports a failure to the polling view model only when the current state's status
                // is Failed; every other status is ignored.
                if (((a as MutableState).value as PollingState).status == PollingStatus.Failed) {
                    ((b as PollingActivity).d.value as PollingViewModel).onPollingFailed()
                }
                Unit
            }
            // Opens the named preferences file in private mode and returns it to the caller.
            2 -> (b as Context).getSharedPreferences(a as String, Context.MODE_PRIVATE)
            3 -> {
                // Keyboard hiding is skipped when no controller is present, but the callback in
                // argument runs in both cases, after the hide when there is one.
                val controller = b as SoftwareKeyboardController?
                if (controller != null) {
                    (controller as KeyboardHandle).hide()
                }
                (a as () -> Unit)()
                Unit
            }
            4 -> {
                val context = b as Context
                // Returns the backing file path without creating the file. For a spec named
                // settings, the result is datastore/settings.preferences_pb under the application
                // context's files directory.
                val name = (a as PreferenceStoreSpec).name + ".preferences_pb"
                File(context.applicationContext.filesDir, "datastore/" + name)
            }
            5 -> {
                val vm = b as BaseSheetViewModel
                val linkState = vm.y
                val useCase = vm.k.h
                val isPaymentOptions = vm is PaymentOptionsViewModel
                val app = a as Application
                // Confirmation is wrapped in CaseLambda case 25, bound to the view model and the
                // application. The isPaymentOptions flag depends only on the concrete view model
                // class.
                val confirmStripeIntentLambda = CaseLambda(25, vm, app)
                val mapResult = ViewModelLambda(vm, 1)
                val transitionToFinishedLambda = vm.s
                val lifecycleOwner = vm.E
                SheetUiStateSource(linkState, transitionToFinishedLambda, useCase, lifecycleOwner, confirmStripeIntentLambda, isPaymentOptions, mapResult)
            }
            6 -> {
                val viewModel = b as BaseSheetViewModel
                val scope = o0_2.i(viewModel)
                val event = a as SheetAction
                // Starts SheetActionHandler in a coroutine in the scope derived from the view
                // model, passing the action through unchanged.
                Coroutines.launch(scope, null, SheetActionHandler(viewModel, event, null), 3)
                Unit
            }
            7 -> {
                val parent = b as Context
                val widget = a as ShippingInfoWidget
                // Inflates the shipping content into the widget itself, so the lookups below
                // search inside the widget. Each required view missing from the layout raises a
                // NullPointerException that names its resource ID.
                LayoutInflater.from(parent).inflate(R.layout.stripe_shipping_info_widget_content, widget)
                val countryInputLayout = PluginHelpers.findDescendantById(widget, R.id.billing_address_country_input_layout) as CountryTextInputLayout? ?: throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(R.id.billing_address_country_input_layout))
                val nameEdit = PluginHelpers.findDescendantById(widget, R.id.billing_address_name_edit_text) as StripeEditText? ?: throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(R.id.billing_address_name_edit_text))
                val addressEdit = PluginHelpers.findDescendantById(widget, R.id.billing_address_address_edit_text) as StripeEditText? ?: throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(R.id.billing_address_address_edit_text))
                val line2Edit = PluginHelpers.findDescendantById(widget, R.id.billing_address_address_line_2_edit_text) as StripeEditText? ?: throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(R.id.billing_address_address_line_2_edit_text))
                val cityEdit = PluginHelpers.findDescendantById(widget, R.id.billing_address_city_edit_text) as StripeEditText? ?: throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(R.id.billing_address_city_edit_text))
                val stateEdit = PluginHelpers.findDescendantById(widget, R.id.billing_address_state_edit_text) as StripeEditText? ?: throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(R.id.billing_address_state_edit_text))
                val postalEdit = PluginHelpers.findDescendantById(widget, R.id.billing_address_postal_code_edit_text) as StripeEditText? ?: throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(R.id.billing_address_postal_code_edit_text))
                val phoneEdit = PluginHelpers.findDescendantById(widget, R.id.billing_address_phone_edit_text) as StripeEditText? ?: throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(R.id.billing_address_phone_edit_text))
                val nameLayout = PluginHelpers.findDescendantById(widget, R.id.billing_address_name_text_input_layout) as TextInputLayout? ?: throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(R.id.billing_address_name_text_input_layout))
                val addressLayout = PluginHelpers.findDescendantById(widget, R.id.billing_address_address_text_input_layout) as TextInputLayout? ?: throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(R.id.billing_address_address_text_input_layout))
                val line2Layout = PluginHelpers.findDescendantById(widget, R.id.billing_address_address_line_2_text_input_layout) as TextInputLayout? ?: throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(R.id.billing_address_address_line_2_text_input_layout))
                val cityLayout = PluginHelpers.findDescendantById(widget, R.id.billing_address_city_text_input_layout) as TextInputLayout? ?: throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(R.id.billing_address_city_text_input_layout))
                val stateLayout = PluginHelpers.findDescendantById(widget, R.id.billing_address_state_text_input_layout) as TextInputLayout? ?: throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(R.id.billing_address_state_text_input_layout))
                val postalLayout = PluginHelpers.findDescendantById(widget, R.id.billing_address_postal_code_text_input_layout) as TextInputLayout? ?: throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(R.id.billing_address_postal_code_text_input_layout))
                val phoneLayout = PluginHelpers.findDescendantById(widget, R.id.billing_address_phone_text_input_layout) as TextInputLayout? ?: throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(R.id.billing_address_phone_text_input_layout))
                // The argument order must match the binding constructor: the country layout, then
                // the seven edit texts, then the seven input layouts, each group in the same field
                // order.
                ShippingInfoWidgetBinding(widget, countryInputLayout, nameEdit, addressEdit, line2Edit, cityEdit, stateEdit, postalEdit, phoneEdit, nameLayout, addressLayout, line2Layout, cityLayout, stateLayout, postalLayout, phoneLayout)
            }
            8 -> {
                // The holder's listener is cast to ResultListener, and the payload in argument is
                // delivered to it directly.
                val listener = (b as ListenerHolder).listener as ResultListener
                listener.onResult(a as ResultPayload)
                Unit
            }
            9 -> {
                val executor = b as ApiRequestExecutor
                val request = a as ApiRequest
                // The connection is opened from the request URL and configured by
                // ConnectionConfigurer before it is wrapped, so configuration always happens
                // before execute.
                val connectionFactory = ConnectionConfigurer.INSTANCE
                val url = URL(request.url())
                val openConnection = url.openConnection() as HttpURLConnection
                connectionFactory.invoke(openConnection, request)
                val apiConnection = ApiConnection(openConnection)
                val requestUrl = request.url()
                val logger = executor.logger
                try {
                    val callResult = apiConnection.execute()
                    logger.debug(callResult.toString())
                    // Returns straight out of invoke with the response after logging it at debug
                    // level.
                    return callResult
                } catch (e: Throwable) {
                    logger.error("Exception while making Stripe API request", e)
                    // Every failure is logged. An IOException is rethrown as a connection
                    // exception carrying the request URL, and any other throwable is rethrown
                    // unchanged.
                    throw if (e is IOException) StripePluginHelpers.createConnectionException(requestUrl, e) else e
                }
            }
            10 -> {
                (b as EventNode).onEvent.invoke(a as NodeEvent)
                Unit
            }
            11 -> {
                val launcher = b as ResultLauncher
                val input = a as Context
                // Builds an explicit intent for CardScanActivity from the context in argument and
                // launches it through the launcher with no options.
                val intent = Intent(input, CardScanActivity::class.java)
                launcher.launch(intent, null)
                Unit
            }
            12 -> {
                val params = b as ConfirmPaymentIntentParams
                val paymentMethod = params.paymentMethodCreateParams
                // The create params' code is used when both the params and their code are
                // non-null. Otherwise the source type is mapped, and a type outside the listed set
                // is reported as unknown; for example, a source of type klarna gives unknown. With
                // neither a code nor a source, the event is sent with a null payment method
                // string.
                val paymentMethodString = if (paymentMethod != null && paymentMethod.code != null) paymentMethod.code
                    else params.sourceParams?.let { source ->
                        when (source.type) {
                            "alipay" -> "alipay"
                            "bancontact" -> "bancontact"
                            "card" -> "card"
                            "eps" -> "eps"
                            "giropay" -> "giropay"
                            "ideal" -> "ideal"
                            "multibanco" -> "multibanco"
                            "p24" -> "p24"
                            "sepa_debit" -> "sepa_debit"
                            "sofort" -> "sofort"
                            "three_d_secure" -> "three_d_secure"
                            "wechat" -> "wechat"
                            "unknown" -> "unknown"
                            else -> "unknown"
                        }
                    }
                // Here the params arrive as receiver and the repository as argument, the reverse
                // of cases 13 and 14.
                val repository = a as PaymentRepository
                val tracker = repository.analyticsRequestFactory
                repository.fireAnalyticsRequest(tracker.createRequest(PaymentAnalyticsEvent.PaymentIntentConfirm, paymentMethodString = paymentMethodString))
                Unit
            }
            13 -> {
                val params = a as ConfirmSetupIntentParams
                val repository = b as PaymentRepository
                // Only the payment method create params supply the method string; when they are
                // null, the string is null.
                val paymentMethodString = params.paymentMethodCreateParams?.code
                val tracker = repository.analyticsRequestFactory
                repository.fireAnalyticsRequest(tracker.createRequest(PaymentAnalyticsEvent.SetupIntentConfirm, paymentMethodString = paymentMethodString))
                Unit
            }
            14 -> {
                val params = a as PaymentMethodCreateParams
                val repository = b as PaymentRepository
                val paymentMethodString = params.code
                // Unlike the two confirm events, this one also attaches the params' product usage
                // tokens as event metadata.
                val eventMetadata = params.productUsageTokens()
                val tracker = repository.analyticsRequestFactory
                repository.fireAnalyticsRequest(tracker.createRequest(PaymentAnalyticsEvent.PaymentMethodCreate, eventMetadata, paymentMethodString))
                Unit
            }
            15 -> {
                // Cases 15, 16 and the default branch simply pass argument to the function in
                // receiver. The default branch expects a Throwable, so any unlisted caseId must
                // come with a Throwable argument.
                val callInput = a as FieldUpdate
                val listener = b as Function1<FieldUpdate, Unit>
                listener.invoke(callInput)
                Unit
            }
            16 -> {
                val resultInput = a as com.stripe.android.dordevik.model.x_2
                val listener = b as Function1<com.stripe.android.dordevik.model.x_2, Unit>
                listener.invoke(resultInput)
                Unit
            }
            else -> {
                val callInput = a as Throwable
                val listener = b as Function1<Throwable, Unit>
                listener.invoke(callInput)
                Unit
            }
        }
    }
}
