/*
 * Covers the PluginHelpers functions that need no Android runtime. These include token parsing and
 * the current-token checks, lenient formatting, cue building from timed events, next-action
 * parsing, intent validation, semantics traversal, themed composables recorded by a Composer, JSON
 * factory checks, bit packing and awaiting tasks. Several tests change shared static state: the
 * token manager's stored token and the animation frame clock. The clock is reset to zero after
 * each use. Composables read their colours and typography from locals seeded by themed(), which
 * picks a distinct value for each slot.
 */
package app.stripe.plugin

import androidx.compose.runtime.Composer
import com.google.android.gms.tasks.Task
import com.stripe.android.model.StripeIntent.Status
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import payments.ConfirmationMethod
import java.io.IOException
import java.util.concurrent.CancellationException

class PluginHelpersTest {
    /**
     * Only the version and expiry vary between calls. Every other field is fixed so the parsed
     * values can be compared directly.
     */
    private fun tokenJson(version: Int, expiresAt: Long) = JSONObject(
        """{"version":$version,"token":"t","expires_at":$expiresAt,"permissions":["email"],"declined_permissions":[],
        "last_refresh":0,"source":"WEB_VIEW","application_id":"app","user_id":"u"}"""
    )

    @Test
    fun accessTokenIsParsedAndActiveUntilItExpires() {
        // An expiry of Long.MAX_VALUE / 2 lies far in the future, so the token counts as active.
        val token = PluginHelpers.parseAccessToken(tokenJson(1, Long.MAX_VALUE / 2))
        assertEquals(listOf("t", "app", "u", listOf("email"), emptyList<String>(), T4.h_2.WEB_VIEW, null),
            listOf(token.token, token.applicationId, token.userId, token.permissions, token.expiredPermissions, token.source, token.graphDomain))
        val manager = T4.g_2.f.q()
        // After this assignment getCurrentAccessToken returns the same object. The active checks
        // below are therefore driven by what is stored here.
        manager.c = token
        assertTrue(PluginHelpers.isAccessTokenActive())
        assertSame(token, PluginHelpers.getCurrentAccessToken())
        // An expiry of 0 lies in the past, so the token is inactive.
        manager.c = PluginHelpers.parseAccessToken(tokenJson(1, 0))
        assertFalse(PluginHelpers.isAccessTokenActive())
        // With nothing stored, the check gives false rather than throwing.
        manager.c = null
        assertFalse(PluginHelpers.isAccessTokenActive())
        // Version 2 is rejected while parsing, before any token exists.
        assertThrows(T4.q_2::class.java) { PluginHelpers.parseAccessToken(tokenJson(2, 0)) }
    }

    @Test
    fun lenientFormatFillsPlaceholdersAndKeepsTheRest() {
        // Arguments beyond the placeholders are appended in square brackets. "a %s b" with 1, 2,
        // null gives "a 1 b [2, null]".
        assertEquals("a 1 b [2, null]", PluginHelpers.lenientFormat("a %s b", 1, 2, null))
        // With too few arguments, the remaining "%s" stays literal. A null argument prints as
        // "null".
        assertEquals("x null %s", PluginHelpers.lenientFormat("x %s %s", null))
        val bad = object { override fun toString(): String = throw IllegalStateException() }
        // A toString that throws does not escape. Its text is replaced by a marker ending with the
        // exception class.
        assertTrue(PluginHelpers.lenientFormat("%s", bad).endsWith(" threw java.lang.IllegalStateException>"))
        assertEquals("null", PluginHelpers.lenientFormat(null))
        assertEquals(listOf(true, true, false), listOf(null, "", "a").map { PluginHelpers.isNullOrEmpty(it) })
        // The message comes before the value: 3 with "bad" gives "bad value: 3".
        assertEquals("bad value: 3", PluginHelpers.formatValueMessage(3, "bad"))
    }

    @Test
    fun cuesFromTheStartComeFirstThenWrapAround() {
        // Events fall at 0, 1000, 2000 and 3000 ms. The group at the last event is empty, so no
        // cue needs an end after it.
        val subtitle = r3.d_2(longArrayOf(0, 1000, 2000, 3000), listOf(listOf("a"), listOf("b"), listOf("c"), emptyList()))
        // Calls addCues from 1500 ms with the test's outputAll flag and collects every cue it
        // emits.
        fun run(outputAll: Boolean) = ArrayList<Any>().also { PluginHelpers.addCues(subtitle, r3.k_2(1500, outputAll), it::add) }
        // The cue containing 1500 is clipped to start there: "b" runs from 1500 to 2000, which is
        // 500 ms. It is followed by "c" for 1000 ms, up to the empty group.
        val tail = listOf(r3.a_2(listOf("b"), 1500, 500), r3.a_2(listOf("c"), 2000, 1000))
        assertEquals(tail, run(false))
        // With the flag set, the earlier cues follow the tail, wrapping around: "a" for 0 to 1000,
        // then "b" from 1000, cut at 1500 to 500 ms.
        assertEquals(tail + listOf(r3.a_2(listOf("a"), 0, 1000), r3.a_2(listOf("b"), 1000, 500)), run(true))
        // A non-empty group at the last event has no end to measure.
        val open = r3.d_2(longArrayOf(0), listOf(listOf("a")))
        assertThrows(IllegalStateException::class.java) { PluginHelpers.addCues(open, r3.k_2(-9223372036854775807L, false)) {} }
    }

    @Test
    fun nextActionIsReadByTheParserOfItsType() {
        val action = PluginHelpers.parseNextActionData(JSONObject("""{"type":"redirect_to_url","redirect_to_url":{"url":"u"}}"""))!!
        // The type string names the block to read, and that block's fields become the data map.
        assertEquals(14 to mapOf("url" to "u"), action.kind to action.data)
        val noBlock = PluginHelpers.parseNextActionData(JSONObject("""{"type":"use_stripe_sdk"}"""))!!
        // A type whose block is absent still parses, with an empty data map.
        assertEquals(12 to emptyMap<String, Any?>(), noBlock.kind to noBlock.data)
        // An unrecognised type gives null rather than throwing.
        assertNull(PluginHelpers.parseNextActionData(JSONObject("""{"type":"other"}""")))
    }

    @Test
    fun intentChecksRunInOrderAndTheFirstFailureIsThrown() {
        // The intent is wrapped before validation, since validateIntent takes the wrapper.
        fun check(intent: com.stripe.android.model.StripeIntent) = PluginHelpers.validateIntent(pb.Y_2(intent))
        // Fixes the last two arguments so each case varies only the method, status and secret.
        fun payment(method: Any?, status: Status, secret: String?) = pb.A0_2(method, status, secret, "url", null)
        // Cases that pass validation return without throwing.
        check(payment(ConfirmationMethod.Automatic, Status.RequiresPaymentMethod, "secret"))
        check(pb.x1_2(Status.RequiresAction))
        assertThrows(Vb.x_2::class.java) { check(payment(ConfirmationMethod.Manual, Status.Succeeded, null)) }
        assertThrows(Vb.A_2::class.java) { check(payment(ConfirmationMethod.Automatic, Status.RequiresCapture, null)) }
        // The thrown exception is the very object held in Vb.y_2.a, not a new instance.
        assertSame(Vb.y_2.a, assertThrows(Vb.D_2::class.java) { check(payment(ConfirmationMethod.Automatic, Status.Processing, null)) })
        assertThrows(Vb.B_2::class.java) { check(pb.x1_2(Status.Canceled)) }
    }

    @Test
    fun connectionExceptionNamesTheRequestOnlyWhenGiven() {
        val cause = IOException("down")
        val named = PluginHelpers.createConnectionException("abc", cause)
        // A non-blank request id appears in parentheses after "Stripe". The cause is kept as the
        // exception's cause.
        assertTrue(named.message!!.startsWith("IOException during API request to Stripe (abc): down. Please check"))
        assertSame(cause, named.cause)
        // A blank id is treated as absent, so no parentheses appear.
        assertTrue(PluginHelpers.createConnectionException(" ", cause).message!!.startsWith("IOException during API request to Stripe: down."))
    }

    /**
     * A non-null scroll adds the two entries that make a node count as scrollable, with the second
     * lambda returning scroll. disabled adds the disabled entry. size gives a square placed at the
     * origin, so size 0 leaves empty bounds.
     */
    private fun node(vararg children: S0.q_2, scroll: Float? = null, disabled: Boolean = false, size: Float = 10f) = S0.q_2(
        semantics.SemanticsConfig().apply {
            if (scroll != null) set(S0.k_2.e, { _: Any?, _: Any? -> true }).also { set(S0.v_2.u, S0.i_2({ 0f }, { scroll })) }
            if (disabled) set(S0.v_2.i, Unit)
        },
        children.toList(),
        I0.Placed { r0.c_2(0f, 0f, size, size) },
    )

    @Test
    fun scrollCaptureFindsVisibleEnabledScrollableNodes() {
        val inner = node(scroll = 3f)
        val outer = node(inner, scroll = 5f)
        val nested = node(scroll = 1f)
        // Besides the scrollable chain, the root holds a non-scrollable wrapper, a disabled node
        // and a zero-size node. Only the enabled, visible, scrollable nodes may be reported.
        val root = node(outer, node(nested, node(scroll = 0f)), node(scroll = 5f, disabled = true), node(scroll = 5f, size = 0f))
        val found = ArrayList<R0.j_2>()
        PluginHelpers.traverseSemanticsNodes(root, 0) { found.add(it as R0.j_2) }
        // Depth rises only at scrollable nodes: outer is 1 and inner 2. nested is 1 because its
        // parent wrapper does not scroll. The node with scroll 0 and the disabled and zero-size
        // nodes are not reported.
        assertEquals(listOf(nested to 1, outer to 1, inner to 2), found.map { it.node to it.depth })
        // The child has no placement, so traversal fails with the coordinator message rather than
        // skipping it.
        val detached = node(S0.q_2(semantics.SemanticsConfig(), emptyList(), null))
        assertEquals("Expected semantics node to have a coordinator.",
            assertThrows(IllegalStateException::class.java) { PluginHelpers.traverseSemanticsNodes(detached, 0) {} }.message)
    }

    @Test
    fun dialogHostShowsTheEntriesThatAreStarted() {
        val navigator = E3.i_2()
        // Only this entry's lifecycle is moved to STARTED. The other entry keeps its initial
        // state.
        val shown = D3.l_2(E3.h_2("props")).apply { w.d = androidx.lifecycle.u_2.STARTED }
        navigator.b().b(shown)
        navigator.b().b(D3.l_2(E3.h_2("hidden")))
        val composer = Composer()
        PluginHelpers.DialogNavigatorHost(navigator, composer, 0)
        // The hidden entry produces no Dialog node. Only the started entry's props reach the
        // dialog.
        assertEquals(listOf("props"), composer.nodes.filter { it.name == "Dialog" }.map { it.args[1] })
        assertEquals(listOf(shown), composer.nodes.filter { it.name == "Da.d_2" }.map { it.args[1] })
    }

    private val typography = S.k2_2()
    private val typographyLocal = S.l2_2.b

    private fun themed() = Composer().apply {
        // Each colour slot gets a different number (1 to 4), so an assertion shows which slot a
        // composable used.
        locals[Ya.f_2.e] = Ya.b_2(b = 1L, h = 2L, j = 3L, g = 4L)
        locals[typographyLocal] = typography
    }

    @Test
    fun progressSectionDrawsTheIndicatorInThePrimaryColour() {
        val composer = themed()
        PluginHelpers.ProgressSection(0, composer)
        // The indicator gets null, then colour 2, which comes from slot h, then a width of 2.
        assertEquals(listOf(null, 2L, 2f), composer.nodes.single { it.name == "CircularProgressIndicator" }.args.take(3))
    }

    @Test
    fun bodyTextIsDrawnInTheThemeColourAndBodyStyle() {
        val composer = themed()
        PluginHelpers.BodyText("hi", null, false, composer, 0)
        val text = composer.nodes.single { it.name == "S.j2_2.b" }.args
        // Colour 4 comes from slot g, and the style is the typography's g entry, at argument
        // positions 2 and 14.
        assertEquals(listOf("hi", 4L, typography.g), listOf(text[0], text[2], text[14]))
    }

    @Test
    fun themedContentGetsAGradientThatFollowsTheClock() {
        val brushes = ArrayList<Any?>()
        val content = h0.s_2(1) { brush: Any?, _: Any?, _: Any? -> brushes.add(brush) }
        // Sets the shared frame time before composing, because the gradient is computed from it.
        // It is reset right after.
        A.f_2.frameTimeMillis = 1250
        PluginHelpers.ThemedContent(content, themed(), 0)
        A.f_2.frameTimeMillis = 0
        val end = g5.d_2.d(250f, 250f)
        // The colours run 1, 3, 1, taken from the theme's b and j slots. The two points are the
        // ones expected at 1250 ms.
        assertEquals(listOf(s0.x_2(listOf(s0.p_2(1L), s0.p_2(3L), s0.p_2(1L)), g5.d_2.d(200f, 200f), end)), brushes)
    }

    private fun descriptor(kind: ae.k_2, vararg names: String) = Yd.a_2 {
        // Each name given becomes an element of the descriptor. "type" is used below to collide
        // with the default class discriminator.
        U4.h_2.G("Sub", kind, emptyList()) { b -> names.forEach { ae.a_2.a(b, it, ce.f0_2.b) } }
    }

    /**
     * Registers the serializer for String as a subclass under the Any base class.
     */
    private fun module(serializer: Yd.a_2) = Oc.a_2(b = mapOf(Any::class to mapOf(String::class to serializer)))

    @Test
    fun jsonFactoryKeepsTheSettingsAndChecksTheModule() {
        // An untouched builder gives the default configuration.
        assertEquals(de.j_2(), PluginHelpers.createJson {}.a)
        assertEquals(de.j_2(b = true, h = true, e = "  ", f = true), PluginHelpers.createJson { it.c = true; it.i = true; it.e = "  "; it.f = true }.a)
        // The indent on its own is rejected, while the same indent is accepted with the other
        // settings on the line above.
        assertThrows(IllegalArgumentException::class.java) { PluginHelpers.createJson { it.e = "  " } }
        val accepted = module(descriptor(ae.m.CLASS, "name")).let { Oc.a_2(a = mapOf(Any::class to "provider"), b = it.b) }
        // A module whose descriptor passes every check is stored as given, not copied.
        assertSame(accepted, PluginHelpers.createJson { it.j = accepted }.b)
        // Each entry pairs a descriptor that breaks one rule with the text its error must contain.
        // The rules are: an open kind, a kind that cannot be polymorphic, and an element named
        // like the discriminator.
        for ((kind, names, message) in listOf(
            Triple(ae.k_2.OPEN, emptyArray(), "is not concrete"),
            Triple(ae.m.c, emptyArray(), "cannot be serialized polymorphically"),
            Triple(ae.m.CLASS, arrayOf("type"), "conflicts with JSON class discriminator"),
        )) {
            val error = assertThrows(IllegalArgumentException::class.java) { PluginHelpers.createJson { it.j = module(descriptor(kind, *names)) } }
            assertTrue(error.message!!, error.message!!.contains(message))
        }
    }

    @Test
    fun packUpperShiftsIntoTheHighHalfAndUnitSizeIsOne() {
        // The value is sign-extended before the shift. So 3 becomes 3 shl 32, while -1 fills the
        // upper half, giving -0x100000000 with the low 32 bits zero.
        assertEquals(listOf(3L shl 32, -0x100000000L), listOf(3, -1).map { PluginHelpers.packUpper(it) })
        assertEquals(h1.d_2(1f, 1f), PluginHelpers.unitDensity())
    }

    @Test
    fun awaitTaskReturnsTheResultOrThrowsItsFailure() = runBlocking {
        val pending = Task<Any?>()
        // UNDISPATCHED starts awaitTask at once, so it is already suspended on the pending task
        // when the result is set.
        val waiting = async(start = CoroutineStart.UNDISPATCHED) { PluginHelpers.awaitTask(pending) }
        pending.setResult("done")
        assertEquals("done", waiting.await())
        // A task that has already completed returns its result without suspending.
        assertEquals("done", PluginHelpers.awaitTask(pending))
        val failing = Task<Any?>()
        val failed = async(start = CoroutineStart.UNDISPATCHED) { runCatching { PluginHelpers.awaitTask(failing) } }
        failing.setException(IOException("x"))
        assertTrue(failed.await().exceptionOrNull() is IOException)
        val cancelled = Task<Any?>().apply { cancel() }
        // awaitTask suspends, but the assertThrows lambda cannot. The inner runBlocking lets the
        // cancellation surface as a thrown exception there.
        assertThrows(CancellationException::class.java) { runBlocking { PluginHelpers.awaitTask(cancelled) } }
        // The test's expression body returns the block's last value. Ending with Unit keeps the
        // method void, which JUnit requires.
        Unit
    }
}
