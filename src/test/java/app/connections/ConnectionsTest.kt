/*
 * JVM tests for screens and effects that switch on request state or on the sheet state. One
 * ComposeContentLambda overload picks loading, content or error from an async request; another
 * draws a modal or a spacer and moves a bottom sheet. The effects request focus, or clear focus
 * and hide the keyboard while a request is loading.
 */
package app.connections

import S.a1_2
import S.b1_2
import androidx.compose.runtime.Composer
import async.Async
import async.Fail
import async.Loading
import async.Success
import async.Uninitialized
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState
import foundation.ContentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import modifier.Element
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import platform.KeyboardControllerImpl

class ConnectionsTest {
    /**
     * Returns every node the lambda emitted, so single() also proves that exactly one thing was
     * drawn.
     */
    private fun draw(lambda: ComposeContentLambda) = Composer().also { lambda.invoke(Unit, it, 0) }.nodes

    @Test
    fun verificationScreenFollowsTheRequest() {
        val contentState = ContentState()
        val payload = VerificationPayload()
        var skips = 0
        val errors = ArrayList<Any?>()
        fun screen(request: Async<*>) =
            draw(ComposeContentLambda(NetworkingSaveToLinkVerificationState("confirm", request), contentState, { skips++ }, 0, { errors.add(it) }))
        // Both Uninitialized and Loading draw only the loading content.
        assertEquals("LoadingContent", screen(Uninitialized).single().name)
        assertEquals("LoadingContent", screen(Loading<Any>()).single().name)
        val shown = screen(Success(payload)).single()
        assertEquals(listOf("VerificationContent", "confirm", contentState, payload), listOf(shown.name) + shown.args.take(3))
        (shown.args[3] as () -> Unit)()
        assertEquals(1, skips)
        val failed = screen(Fail<Any>(IllegalStateException("offline"))).single()
        assertEquals(listOf("ErrorContent", "offline"), listOf(failed.name, failed.args[0]))
        (failed.args[1] as (Any?) -> Unit)("retry")
        assertEquals(listOf("retry"), errors)
    }

    @Test
    fun partnerSheetShowsItsModalOrASpacer() = runBlocking {
        val sheet = a1_2 { true }
        sheet.e()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val clicks = ArrayList<Any?>()
        val modal = draw(ComposeContentLambda(SharedPartnerAuthState(false, "modal"), { clicks.add(it) }, 0, scope, sheet)).single()
        assertEquals(listOf("ModalSheet", "modal"), listOf(modal.name, modal.args[0]))
        (modal.args[1] as (Any?) -> Unit)("link")
        assertEquals(listOf("link"), clicks)
        (modal.args[2] as () -> Any)()
        assertEquals(b1_2.Hidden, sheet.value)
        // A null modal draws a 16-unit spacer instead.
        val spacer = draw(ComposeContentLambda(SharedPartnerAuthState(false, null), { }, 0, scope, sheet)).single()
        assertEquals(listOf("Spacer", Element("height", listOf(16f))), listOf(spacer.name, spacer.args[0]))
    }

    @Test
    fun focusAndKeyboardEffects() = runBlocking {
        val target = focus.FocusTarget()
        CollapseEffect(target).invoke()
        assertTrue(target.focusRequested)

        val focus = focus.FocusController()
        val keyboard = KeyboardControllerImpl().apply { visible = true }
        // A Success leaves focus and keyboard untouched; Loading clears focus and hides the
        // keyboard; a null keyboard controller must not throw.
        HideKeyboardEffect(Success(1), focus, keyboard).invoke()
        assertFalse(focus.focusCleared)
        assertTrue(keyboard.visible)
        HideKeyboardEffect(Loading<Any>(), focus, keyboard).invoke()
        assertTrue(focus.focusCleared)
        assertFalse(keyboard.visible)
        HideKeyboardEffect(Loading<Any>(), focus, null).invoke()
        assertEquals(Unit, TextSinkLambda.first("ignored"))
    }
}
