/*
 * Drives SwitchLambda2 cases through a test Composer and checks the nodes they emit. A restart
 * case calls its composable again with the flags it was built with. A content case composes its
 * slot, or skips when a recomposing composer sees flags that mark it unchanged. draw returns the
 * nodes from one invocation, so cases are compared by node name and argument list.
 */
package app.compose.lambda

import androidx.compose.runtime.Composer
import app.accountpicker.functions.ViewModelActionFunction
import app.checkout.payment.SheetHost
import app.compose.lambdas.content
import app.lazylist.GridContent
import app.lazylist.GridState
import app.lazylist.ItemContent
import app.lazylayout.KeyIndexMap
import app.model.SheetAction
import app.sync.ComposableContent
import app.ui.lambdas2.*
import com.stripe.android.financialconnections.model.LinkAccountSessionPaymentAccount.MicrodepositVerificationMethod
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import jallelor.compose.CheckboxState
import kotlin.jvm.JvmSerializableLambda
import org.junit.Assert.assertEquals
import org.junit.Test
import transition.VisibilityPhase

class SwitchLambda2Test {
    private val slot = l0.m.a

    /**
     * A no-op, passed by reference wherever a case wants a callback.
     */
    private fun none() {}

    /**
     * A fresh Composer is a first composition. Passing one already switched to recompose lets the
     * skip checks reuse it.
     */
    private fun draw(lambda: SwitchLambda2, changed: Int = 0, composer: Composer = Composer()) = composer.also { lambda(it, changed) }.nodes

    @Test
    fun restartsComposeTheirCallAgain() {
        // Takes kind before flags, with flags defaulting to 0x10, and forwards both in the
        // constructor's own order.
        fun r(receiver: Any?, argument: Any?, kind: Int, flags: Int = 0x10) = SwitchLambda2(receiver, argument, flags, kind)
        val node = NavigationNode(VisibilityPhase.Visible)
        val check = CheckboxState(true, "Agree")
        val items = ItemContent(listOf("a"))
        val input = object : networking.NetworkingInput {}
        val colors = Ya.b_2(b = 1L)
        val drawn = listOf(r(node, "arg", 0), r(slot, listOf<Nothing>(), 1), r(slot, { _: Any? -> }, 2), r(listitem.ListItemState(), SheetAction(null), 3),
            r("Verify", MicrodepositVerificationMethod.AMOUNTS, 5), r("Code", input, 6), r(pager.PagerContent(), "page", 7, 3),
            r(signup.NetworkingViewState(), networking.CardState(), 8), r("Sign up", input, 9), r(GridContent(GridState(), items, KeyIndexMap(0..0, items)), "a", 10, 4),
            r(V0.g_2("Items"), listOf<Nothing>(), 13), r(banner.ItemHolder(), content("banner"), 14), SwitchLambda2(::none, slot, 0x10),
            r(object : BaseSheetViewModel() {}, slot, 19), SwitchLambda2("Title", slot, 99, 0x10), r(slot, { _: Any?, _: Any? -> }, 24),
            SwitchLambda2(SheetHost(), { _: Any? -> }, 0x10), SwitchLambda2(check, ::none, 0x10), r(check, ::none, 27), r("Section", 1 to 2, 28),
            r(model.SheetModel(), ViewModelActionFunction(0, null, Any::class.java, "a", "a()V", 0, 0), 29),
            r(config.ThemeConfig(colors), h0.s_2(1, { c: Composer, _: Int -> c.emit("themed", c.consume(Ya.f_2.e)) }), 4)).flatMap { draw(it) }
        // Twenty-two lambdas give twenty-three names because the banner case emits its own node
        // and then its content's.
        assertEquals(listOf("renderNode", "ConsentHeader", "renderModal", "renderListItem", "DialogMicrodeposit", "renderDescriptor", "renderPage", "c_2.d",
            "c_2.f", "renderCell", "renderItems", "renderBanner", "banner", "renderClickableSurface", "renderPaymentSheet", "DialogTitle", "renderList",
            "SheetContent", "CheckboxRow", "CheckboxLabel", "DialogSection", "SheetDialog", "themed"), drawn.map { it.name })
        // DialogMicrodeposit got the default 0x10, and its call carries a value built from 0x11,
        // which is 0x10 with the lowest bit added. The pager case records its flags, 3, ahead of
        // its argument.
        assertEquals(listOf(listOf(node, "arg"), listOf(3, "page"), listOf("Verify", MicrodepositVerificationMethod.AMOUNTS, Z.B_2.y(0x11)), listOf("Title", slot, Z.B_2.y(1), 0x10), listOf(colors)),
            listOf(drawn[0], drawn[6], drawn[4], drawn[15], drawn.last()).map { it.args })
    }

    @Test
    fun contentSkipsWhenUnchangedElseComposesWithItsFlags() {
        val thumb = thumb.ThumbSource(12f)
        val local = locals.LocalSource()
        val onChange = @JvmSerializableLambda {}
        val lambdas = listOf(
            SwitchLambda2(5, ComposableContent { index, item, c, _ -> c.emit("item", index, item) }, "x"), SwitchLambda2(thumb, onChange, 0x10),
            SwitchLambda2(ButtonBarState(listOf("OK")), content("button"), 0, 15), SwitchLambda2(content("held", 3), ProvidedValueHolder("value"), 0x2000, 16),
            SwitchLambda2(local, h0.s_2(2, { c: Composer, _: Int -> c.emit("local", c.consume(SemanticsFactory.instance)) }), 0, 17),
            SwitchLambda2(scroll.ScrollHolder(3), content("scrolled"), 0, 22), SwitchLambda2(navigation.NavigationHost("defaults"), content("scaffolded"), 0, 23),
        )
        val drawn = lambdas.flatMap { draw(it) }
        assertEquals(listOf("item", "Slider", "renderButtons", "S.e0_2.i", "button", "held", "local", "ScrollContent", "scrolled", "renderScaffold", "scaffolded"), drawn.map { it.name })
        // Slider receives onChange itself. The held content has arity 3 and gets the provided
        // value as its scope. The local content reads back the source its case provides.
        assertEquals(listOf(listOf(5, "x"), listOf(false, 12f, false, onChange, 0x580, 1), listOf("value"), listOf(local)), listOf(drawn[0], drawn[1], drawn[5], drawn[6]).map { it.args })
        val skipped = Composer().apply { recompose() }
        // On a recomposing composer, flags 2 skip every case and flags 6 still skip the first.
        assertEquals(emptyList<Any?>(), lambdas.flatMap { draw(it, 2, skipped) } + draw(lambdas[0], 6, skipped))
        // 10 adds the 8 bit that 2 and 6 lack, and only the Slider case then composes again.
        assertEquals(listOf("Slider"), draw(lambdas[1], 10, skipped).map { it.name })
    }

}
