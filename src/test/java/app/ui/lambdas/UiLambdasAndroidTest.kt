/*
 * Runs DispatchLambda and DispatchLambda2 kinds that need the Android runtime under Robolectric.
 * Each call builds a lambda from a target and a kind number and invokes it at once. The test then
 * checks the returned object or the change made to the target, the activity or the preferences.
 */
package app.ui.lambdas

import android.app.Activity
import android.content.Context
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.checkout.PaymentInput
import app.compose.MutableState
import app.databinding.ShippingInfoWidgetBinding
import app.datastore.PreferenceStoreSpec
import app.layout.LayoutPass
import app.payments.PaymentsClient
import app.polling.*
import app.prefs.PrefsHolder
import app.result.ResultLauncher
import app.ui.lambdas2.DispatchLambda2
import app.ui.lambdas2.FileSupplier
import app.views.ViewRef
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.ui.core.cardscan.CardScanActivity
import com.stripe.android.view.*
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UiLambdasAndroidTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Builds the lambda and invokes it in one step. The kind number selects the behaviour.
     */
    private fun run(target: Any, kind: Int) = DispatchLambda(target, kind)()

    @Test
    fun inputHelpersPrefsAndLayoutPass() {
        val view = ViewRef(EditText(context))
        // Kinds 2 and 20 both return the input method manager, and kinds 3 and 21 both return an
        // input connection.
        assertTrue(run(view, 2) is InputMethodManager && run(view, 20) is InputMethodManager)
        assertTrue(run(view, 3) is BaseInputConnection && run(view, 21) is BaseInputConnection)
        (run(PrefsHolder(context), 15) as android.content.SharedPreferences).edit().putInt("n", 1).commit()
        // The value written through kind 15 is read back through DispatchLambda2 kind 2 with this
        // store name, so both reach the same preferences.
        assertEquals(1, (DispatchLambda2(2, context, "InMemoryCardAccountRangeSource.Store.2")() as android.content.SharedPreferences).getInt("n", 0))
        var positioned = 0
        val pass = LayoutPass(listOf { positioned++ })
        pass.pending = Unit
        run(pass, 11)
        // Kind 11 clears the pending marker and runs each queued action exactly once.
        assertEquals(null to 1, pass.pending to positioned)
    }

    @Test
    fun sdkObjectsAreMadeAndSet() {
        val client = run(PaymentInput(context, PaymentInput.Request(3L)), 23) as PaymentsClient
        assertEquals(listOf(3L), client.options.values)
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).create().get()
        // Repeated calls on one activity return the same instance.
        assertTrue(run(activity, 24) is z0_2 && run(activity, 24) === run(activity, 24))
        assertEquals("c0", run(CardNumberEditText(context).apply { c0 = "c0" }, 25))
        assertTrue(I0_2().also { run(it, 26) }.g)
    }

    @Test
    fun preferenceFileIsBuiltUnderDatastore() {
        val file = DispatchLambda2(4, context, PreferenceStoreSpec("settings"))() as File
        // DispatchLambda2 kind 4 builds "datastore/<name>.preferences_pb" under filesDir. Kind 18
        // returns that file as an absolute path.
        assertEquals(File(context.filesDir, "datastore/settings.preferences_pb").absoluteFile, run(FileSupplier { file }, 18))
    }

    @Test
    fun pollingFailureShippingBindingAndCardScan() {
        val vm = PollingViewModel()
        val polling = Robolectric.buildActivity(PollingActivity::class.java).get().apply { d = lazyOf(vm) }
        DispatchLambda2(1, polling, MutableState(PollingState(PollingStatus.Active)))()
        // An Active status leaves the view model's failed flag false.
        assertEquals(false, vm.failed)
        DispatchLambda2(1, polling, MutableState(PollingState(PollingStatus.Failed)))()
        assertEquals(true, vm.failed)

        val widget = ShippingInfoWidget(context)
        val binding = DispatchLambda2(7, context, widget)() as ShippingInfoWidgetBinding
        // Kind 7 inflates into the widget itself: the city field sits inside its layout, and the
        // country field is a direct child of the widget.
        assertTrue(binding.etCity.parent === binding.tlCity && binding.countryAutocompleteAaw.parent === widget)

        val activity = Robolectric.buildActivity(Activity::class.java).get()
        DispatchLambda2(11, ResultLauncher(activity, 7), context)()
        val started = shadowOf(activity).nextStartedActivityForResult
        // The scan activity is started for a result with the launcher's request code 7.
        assertEquals(CardScanActivity::class.java.name to 7, started.intent.component!!.className to started.requestCode)
    }
}
