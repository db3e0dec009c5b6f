/*
 * Drives DispatchLambda2, which picks a behaviour by integer case and applies it to a receiver and
 * an argument. Each test runs the cases it knows against real receivers: sheet state, a keyboard,
 * listeners, an analytics repository and an HTTP executor. It then checks the side effect or the
 * return value the case leaves behind.
 */
package app.ui.lambdas2

import app.analytics.*
import app.forms.FieldUpdate
import app.holders.ListenerHolder
import app.listeners.ResultListener
import app.model.SheetAction
import app.network.*
import app.nodes.*
import app.params.*
import app.params.ConfirmPaymentIntentParams as PI
import app.params.PaymentMethodCreateParams as PM
import app.results.ResultPayload
import app.sheetstate.SheetUiStateSource
import app.unit.Density
import com.stripe.android.networking.PaymentAnalyticsEvent as E
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.*
import java.net.InetSocketAddress
import org.junit.Assert.*
import org.junit.Test

class DispatchLambda2Test {
    /**
     * Builds the lambda and invokes it at once, returning whatever the chosen case returns.
     */
    private fun run(case: Int, receiver: Any?, argument: Any?) = DispatchLambda2(case, receiver, argument)()

    @Test
    fun sheetCasesSetDensityBuildStateAndHandleActions() {
        val sheet = SheetState(Upstream(kotlinx.coroutines.flow.emptyFlow()))
        val density = Density(2f, 1f, h1.n_2(1f))
        run(0, sheet, density)
        // Case 0 stores the very Density instance, not a copy.
        assertTrue(sheet.density === density)
        val vm = PaymentOptionsViewModel()
        vm.k.h = "use case"
        // Case 5 builds a payment-options source from the view model that carries vm.k.h as its
        // use case.
        val source = run(5, vm, android.app.Application()) as SheetUiStateSource
        assertTrue(source.isPaymentOptions && source.useCase == "use case")
        // Case 6 needs a main dispatcher. The unconfined test dispatcher runs its work eagerly, so
        // the selection is set before the assertion. resetMain in finally restores it for other
        // tests.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        try {
            run(6, vm, SheetAction("card"))
        } finally {
            Dispatchers.resetMain()
        }
        assertEquals("card", vm.selection.value)
    }

    @Test
    fun listenersAndCallbacksGetTheirArgument() {
        val heard = ArrayList<Any?>()
        val keyboard = platform.KeyboardControllerImpl().apply { visible = true }
        // The keyboard is hidden before the callback runs, so the callback records false. With a
        // null keyboard the callback still runs.
        run(3, keyboard, { heard.add(keyboard.visible) })
        run(3, null, { heard.add("no keyboard") })
        run(8, ListenerHolder(ResultListener { heard.add(it) }), ResultPayload(1))
        run(10, EventNode { heard.add(it) }, NodeEvent())
        // Cases 15 and 16, and an unlisted case such as 99, all pass the argument to the function
        // receiver.
        for ((case, value) in listOf(15 to FieldUpdate("a"), 16 to com.stripe.android.dordevik.model.x_2(), 99 to IOException())) run(case, { v: Any? -> heard.add(v) }, value)
        assertEquals(listOf(false, "no keyboard", ResultPayload(1)), heard.take(3))
        assertEquals(listOf(NodeEvent::class, FieldUpdate::class, com.stripe.android.dordevik.model.x_2::class, IOException::class), heard.drop(3).map { it!!::class })
    }

    @Test
    fun analyticsEventsCarryTheMethodCode() {
        val repo = PaymentRepository()
        // The code comes from the payment method's type when there is one, else from the source's
        // type. A method with a null type paired with the bitcoin source yields "unknown". No
        // method and no source yields null.
        run(12, PI(PM("card"), SourceParams("ideal")), repo)
        run(12, PI(null, SourceParams("ideal")), repo)
        run(12, PI(PM(null), SourceParams("bitcoin")), repo)
        run(12, PI(null, null), repo)
        // Setup confirmation and payment method creation fire their own events. Only creation
        // copies the params' product usage set into the request.
        run(13, repo, ConfirmSetupIntentParams(null))
        run(14, repo, PM("sepa_debit", setOf("PaymentSheet")))
        assertEquals(listOf("card", "ideal", "unknown", null, null, "sepa_debit"), repo.fired.map { it.paymentMethodString })
        assertEquals(AnalyticsRequest(E.SetupIntentConfirm, emptySet(), null), repo.fired[4])
        assertEquals(AnalyticsRequest(E.PaymentMethodCreate, setOf("PaymentSheet"), "sepa_debit"), repo.fired[5])
    }

    @Test
    fun apiRequestReturnsTheResponseOrWrapsTheIoError() {
        // Port 0 lets the system choose a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/v1/ok") { it.sendResponseHeaders(200, 2); it.responseBody.use { out -> out.write("{}".toByteArray()) } }
        server.start()
        val base = "http://127.0.0.1:" + server.address.port
        val executor = ApiRequestExecutor()
        try {
            assertEquals(ApiResponse(200, "{}"), run(9, executor, ApiRequest("$base/v1/ok")))
        } finally {
            server.stop(0)
        }
        // The server is stopped by now, so the same request fails. The thrown error keeps the
        // IOException as its cause and shows the URL in parentheses in its message.
        val error = runCatching { run(9, executor, ApiRequest("$base/v1/ok")) }.exceptionOrNull()!!
        assertTrue(error.cause is IOException && error.message!!.contains("($base/v1/ok)"))
        // The successful call logged the response at debug level, and the failure logged one
        // error.
        assertEquals(listOf("ApiResponse(code=200, body={})", "Exception while making Stripe API request"), executor.logger.debugs + executor.logger.errors)
    }
}
