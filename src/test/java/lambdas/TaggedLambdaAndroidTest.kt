/*
 * Robolectric tests for the TaggedLambda kinds that need Android classes. TaggedLambda captures
 * three values and an integer kind, and each invoke with a parameter runs the behaviour chosen by
 * that kind. The tests cover forwarding an address result, disposable effects that register and
 * unregister a result launcher or a lifecycle observer, payment form selection, drawing an
 * embedded view, and saving Mavericks state into a Bundle.
 */
package lambdas

import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TaggedLambdaAndroidTest {
    val context = RuntimeEnvironment.getApplication()
    /**
     * Builds a new TaggedLambda for every call, so no state carries over between runs; returns
     * whatever that kind yields.
     */
    fun run(a: Any?, b: Any?, c: Any?, kind: Int, p: Any?) = TaggedLambda(a, b, c, kind).invoke(p)

    @Test fun addressResult() {
        val navigator = Y9.q_2()
        val result = Fb.r_2()
        // The Unconfined scope runs the delivery straight away, so navigator.results is filled by
        // the time the assertion runs.
        run(CoroutineScope(Dispatchers.Unconfined), navigator, com.stripe.android.paymentsheet.addresselement.AddressElementActivity(com.stripe.android.paymentsheet.addresselement.ViewModelLazy { null }), 2, result)
        assertEquals(listOf(result), navigator.results)
    }

    @Test fun launcherAndObserver() {
        val owner = i.i_2()
        val launcher = Pb.I_2()
        // Kind 10 registers the launcher with the owner's activityResultRegistry and returns an
        // effect of kind 13; the stored callback is an Ab.r_2 of kind 14.
        val registration = run(launcher, owner, Pb.l_2(), 10, Z.O_2()) as app.compose.lambda.DisposableEffectResult
        assertEquals(13, registration.kind)
        assertEquals(14, (owner.activityResultRegistry.registered[launcher.z!!.a!!.key]!!.first as Ab.r_2).kind)
        // Disposing must clear launcher.z and remove the registry entry.
        registration.dispose()
        assertEquals(listOf(null, 0), listOf(launcher.z, owner.activityResultRegistry.registered.size))
        val life = object : androidx.lifecycle.F_2 { override val lifecycle = androidx.lifecycle.v_2(this) }
        // Kind 14 adds one lifecycle observer and returns an effect of kind 15; disposing it
        // removes the observer.
        val effect = run(life, com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity(), D3.G_2(), 14, Z.O_2()) as app.compose.lambda.DisposableEffectResult
        assertEquals(listOf(15, 1), listOf(effect.kind, life.lifecycle.observerCount))
        effect.dispose()
        assertEquals(0, life.lifecycle.observerCount)
    }

    @Test fun formSelection() {
        val vm = PaymentOptionsViewModel()
        // A blik form with code "7" and the true flag selects Mb.g_2. Its label resolves
        // android.R.string.ok, and its params and extras carry the code.
        run(context, uc.c_2("blik", android.R.string.ok, 1, null, null), vm, 17, Kb.d_2(mapOf(yc.V.Q to Bc.a_2("7")), true))
        val blik = vm.selection.value as Mb.g_2
        assertEquals(listOf("OK", pb.o1_2("blik", mapOf("blik_code" to "7")), pb.p1_2("7")), listOf(blik.a, blik.e, blik.g))
        val card = uc.c_2("card", 0, 1, null, null)
        // A card form with brand "visa" and the false flag selects Mb.f_2 with brand Visa.
        run(context, card, vm, 17, Kb.d_2(mapOf(yc.V.e to Bc.a_2("visa")), false))
        assertEquals(pb.h_2.Visa, (vm.selection.value as Mb.f_2).b)
        // A null form value clears the selection.
        run(context, card, vm, 17, null)
        assertEquals(null, vm.selection.value)
    }

    @Test fun embeddedView() {
        val flags = ArrayList<Boolean>()
        lateinit var holder: k1.r_2
        // onDraw records holder.N at the moment the view draws, so each entry in flags shows N
        // during a draw.
        val view = object : View(context) { override fun onDraw(canvas: Canvas) { flags.add(holder.N) } }
        holder = k1.r_2(context, view)
        holder.layout(0, 0, 10, 10)
        val node = K0.UiNode().apply { C = K0.Owner() }
        // The visible view draws once with N true. After it becomes GONE the second run does not
        // draw it, and N reads false afterwards.
        run(holder, node, holder, 19, u0.d_2(render.DrawState(0L)))
        view.visibility = View.GONE
        run(holder, node, holder, 19, u0.d_2(render.DrawState(0L)))
        assertEquals(listOf(true, false), flags + holder.N)
    }

    data class State(val name: String) : com.airbnb.mvrx.MavericksState

    @Test fun saveState() {
        // Kind 20 saves the state, view model class and args into a Bundle.
        val save = { args: Any? -> run(Any::class.java, State::class.java, args, 20, State("n")) as Bundle }
        val bundle = save("a")
        assertEquals(listOf("n", Any::class.java, "a"), listOf(bundle.getBundle("mvrx:saved_instance_state")!!.getString("name"), bundle.get("mvrx:saved_viewmodel_class"), bundle.get("mvrx:saved_args")))
        // Bundle args are stored as a Bundle; an arbitrary Any makes the save throw
        // IllegalStateException.
        assertEquals(Bundle::class.java, save(Bundle()).get("mvrx:saved_args")!!.javaClass)
        assertThrows(IllegalStateException::class.java) { save(Any()) }
    }
}
