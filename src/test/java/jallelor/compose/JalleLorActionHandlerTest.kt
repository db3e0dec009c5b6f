/*
 * Runs JalleLorActionHandler once for each kind of partner-auth action, sharing one sheet, URI
 * handler, view model and finish counter. Robolectric supplies the application so that opening a
 * link starts a recorded activity. o_2 expands the sheet, q_2 opens its URL with an ACTION_VIEW
 * intent, and p_2 is handed to the view model as an n_2 action. Every run calls the finish
 * callback, including the run for an action of no concrete type.
 */
package jallelor.compose

import android.content.Intent
import androidx.compose.ui.platform.AndroidUriHandler
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState
import com.stripe.android.financialconnections.features.partnerauth.o_2
import com.stripe.android.financialconnections.features.partnerauth.p_2
import com.stripe.android.financialconnections.features.partnerauth.q_2
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel
import com.stripe.android.financialconnections.presentation.n_2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JalleLorActionHandlerTest {
    @Test
    fun eachActionShowsTheSheetOpensTheLinkOrHandsItOnThenFinishes() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val app = shadowOf(context)
        val sheet = S.a1_2 { true }
        val viewModel = FinancialConnectionsSheetNativeViewModel()
        var finished = 0
        // The anonymous a_2 matches none of the three concrete action types, yet it still counts
        // toward finished.
        for (action in listOf(o_2, q_2("https://a.test/x"), p_2("https://a.test/y"), object : SharedPartnerAuthState.a_2 {})) {
            JalleLorActionHandler(action, sheet, AndroidUriHandler(context), viewModel, { finished++ }, null).invoke(this)
        }
        assertEquals(S.b1_2.Expanded, sheet.value)
        // Exactly one activity may be started; the second nextStartedActivity must be null.
        val opened = app.nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://a.test/x", null), listOf(opened.action, opened.dataString, app.nextStartedActivity))
        // Adds the finish count to the end of the view model's action list, so one equality checks
        // both: only the p_2 URL reached the view model, and finish ran four times.
        assertEquals(listOf(n_2("https://a.test/y"), 4), viewModel.actions + finished)
    }
}
