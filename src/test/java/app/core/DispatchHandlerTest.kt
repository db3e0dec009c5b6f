/*
 * Plain JUnit tests for DispatchHandler built either over a given target or from an integer alone;
 * in the integer case the test reads the object the handler created through target. Each test
 * calls one group of handler methods and then asserts on that object's state. The groups are
 * subtitle cue lookup, heatmap option checks, card account ranges, inline content, marks,
 * draw-state transforms, paged account fetching and payment intent parsing. Rejected inputs are
 * expected to raise IllegalArgumentException, held once in iae.
 */
package app.core

import cardinput.CardNumberController
import cardinput.CardNumberTransformation
import com.stripe.android.model.StripeIntent.Status
import composable.ComposableFunction
import connections.AccountsPage
import connections.ConnectionsSession
import connections.LinkedAccount
import connectionsrepo.ConnectionsRepository
import heatmap.HeatmapSettings
import inlinetext.InlineContentEntry
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import payments.AccountRange
import payments.BrandInfo
import payments.CaptureMethod
import payments.NextActionData
import payments.PostConfirmActionRepository
import payments.PostConfirmConfig
import payments.PostConfirmHandler
import payments.PostConfirmNextAction
import payments.PostConfirmNoAction
import render.DrawState

class DispatchHandlerTest {
    private val iae = IllegalArgumentException::class.java

    /**
     * Packs two floats into one Long, with the first float's raw bits in the high 32 and the
     * second's in the low 32. The mask keeps the sign-extended bits of the second value out of the
     * high half. For example, packed(100f, 50f) is the size the DrawState below starts with.
     */
    private fun packed(a: Float, b: Float) = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL)

    @Test
    fun subtitleCuesStartAtZero() {
        // One event at time index 0 holding a single cue: time 0 returns that cue list and a
        // negative time returns an empty list.
        val subtitle = DispatchHandler(listOf("cue"), 0)
        assertEquals(listOf(listOf("cue"), emptyList<Any>()), listOf(subtitle.getCues(0), subtitle.getCues(-1)))
        // The next event index is 0 from before the start and -1 once time 0 is reached.
        assertEquals(listOf(0, -1), listOf(subtitle.getNextEventTimeIndex(-1), subtitle.getNextEventTimeIndex(0)))
        // Only index 0 exists, so asking for the event time at index 1 is rejected.
        assertThrows(iae) { subtitle.getEventTime(1) }
    }

    @Test
    fun heatmapOptionsAreStoredWithinRange() {
        // Built from 9 alone, the handler owns a HeatmapSettings object, exposed through target.
        val handler = DispatchHandler(9)
        handler.setRadius(30)
        handler.setOpacity(0.5)
        val settings = handler.target as HeatmapSettings
        assertEquals(listOf(30, 0.5), listOf(settings.radius, settings.opacity))
        // Radius 30 and opacity 0.5 are kept, while radius 51, opacity -0.1 and an empty data list
        // are each refused.
        assertThrows(iae) { handler.setRadius(51) }
        assertThrows(iae) { handler.setOpacity(-0.1) }
        assertThrows(iae) { handler.setData(arrayListOf<Any>()) }
    }

    @Test
    fun accountRangesSetPanLengthAndBrands() {
        val transformation = CardNumberTransformation(16)
        val controller = CardNumberController(transformation)
        val handler = DispatchHandler(controller, 0)
        // The pan length becomes 19. Brand choices keep first-seen order without the repeated
        // visa, giving visa then cb.
        handler.onAccountRangesResult(listOf(AccountRange(19, BrandInfo("visa")), AccountRange(16, BrandInfo("cb")), AccountRange(16, BrandInfo("visa"))))
        assertEquals(listOf(19, listOf("visa", "cb")), listOf(transformation.panLength, controller.brandChoices.value))
        // An empty result clears the brand choices but leaves the earlier pan length of 19 in
        // place.
        handler.onAccountRangesResult(emptyList())
        assertEquals(listOf(19, emptyList<Any>()), listOf(transformation.panLength, controller.brandChoices.value))
    }

    @Test
    fun inlineContentIsKeptById() {
        val handler = DispatchHandler(8)
        // Both entries use the id icon, so the second replaces the first, leaving one entry with a
        // 30 by 40 placeholder.
        handler.addInlineContent("icon", 10L, 20L, ComposableFunction(1, Any(), true))
        handler.addInlineContent("icon", 30L, 40L, ComposableFunction(2, Any(), true))
        // The target is the map keyed by id; single() would fail if the duplicate id had added a
        // second entry.
        val entry = (handler.target as Map<*, *>).values.single() as InlineContentEntry
        assertEquals(listOf<Any>(30L, 40L, -254047745), listOf(entry.placeholder.width, entry.placeholder.height, entry.children.key))
    }

    @Test
    fun onlyATrueStatusMarks() {
        val handler = DispatchHandler(11)
        // A true status adds index 3, while false for index 4 adds nothing, so the set is {3}.
        handler.updateMark(3, true)
        handler.updateMark(4, false)
        assertEquals(setOf(3), handler.target)
    }

    @Test
    fun insetScaleAndTranslateMoveTheCanvas() {
        val state = DrawState(packed(100f, 50f))
        val handler = DispatchHandler(state, 0)
        // Insetting 10 left, 5 top, 10 right and 5 bottom shrinks 100 by 50 to 80 by 40, and also
        // offsets the canvas by 10 and 5.
        handler.inset(10f, 5f, 10f, 5f)
        assertEquals(packed(80f, 40f), state.size)
        // Scaling by 2 about pivot (50, 50) and then translating by (1, 1) in scaled units gives
        // 10 + 50 - 2·50 + 2·1 = -38 and 5 + 50 - 100 + 2 = -43.
        handler.scale(2f, 2f, packed(50f, 50f))
        handler.translate(1f, 1f)
        assertEquals(listOf(-38f, -43f, 2f), listOf(state.canvas.translateX, state.canvas.translateY, state.canvas.scaleX))
        // A NaN inset is rejected.
        assertThrows(iae) { handler.inset(Float.NaN, 0f, 0f, 0f) }
    }

    @Test
    fun accountsArePagedUpToTheCap() = runBlocking {
        // 250 accounts, which the repository serves 60 per page.
        val all = (1..250).map { LinkedAccount("a$it") }
        val session = ConnectionsSession("cs", "fc", AccountsPage(all.take(60), true, "/a", 60, 250), null, true, 1, "x", 2, 3, "ok", 4)
        // Starting from a first page of 60 with more to come, fetching stops at 120 of the 250
        // accounts with hasMore still true. The merged session has legacyAccounts cleared and
        // carries the grown page.
        val merged = DispatchHandler(ConnectionsRepository(all, 60)).fetchAllAccounts(session)
        val page = merged.accounts!!
        assertEquals(session.copy(legacyAccounts = null, accounts = page), merged)
        assertEquals(listOf(all.take(120), true, 120, 250), listOf(page.data, page.hasMore, page.count, page.totalCount))
        val single = session.copy(legacyAccounts = null, accounts = AccountsPage(all.take(2), false, "/a", 2, 2))
        // When the session's page has no more accounts, the same session object is returned, not a
        // copy.
        assertSame(single, DispatchHandler(ConnectionsRepository(all, 60)).fetchAllAccounts(single))
    }

    @Test
    fun paymentIntentIsParsed() {
        val json = JSONObject(
            """{"object":"payment_intent","id":"pi","amount":500,"capture_method":"manual","cancellation_reason":"abandoned",
            "status":"requires_action","payment_method":{"id":"pm","type":"card"},"last_payment_error":{"type":"card_error"},
            "shipping":{"name":"Ann","address":{"city":"Lyon"}},"next_action":{"type":"redirect"}}"""
        )
        // Built from 15, the handler parses intents. The cancellation reason and error type are
        // compared as the integer values the model stores.
        val model = DispatchHandler(15).parse(json)!!
        assertEquals(listOf("pi", 500L, CaptureMethod.Manual, 4, Status.RequiresAction, "pm", 4), listOf(model.id, model.amount, model.captureMethod, model.cancellationReason, model.status, model.paymentMethodId, model.lastPaymentError!!.type))
        assertEquals(listOf("Lyon", "Ann", NextActionData("redirect")), listOf(model.shipping!!.address!!.city, model.shipping!!.name, model.nextActionData))
        // A setup_intent object is not parsed and gives null.
        assertNull(DispatchHandler(15).parse(JSONObject("""{"object":"setup_intent"}""")))
    }

    @Test
    fun nextActionFollowsTheMethodsHandler() {
        val json = JSONObject("""{"object":"payment_intent","status":"requires_action","payment_method":{"type":"card"},"next_action":{"type":"x"}}""")
        // Builds a parser whose repository maps the card method and the RequiresAction status to
        // the given handler, and returns the parsed next action.
        fun parse(handler: PostConfirmHandler) =
            DispatchHandler(PostConfirmActionRepository(mapOf("card" to PostConfirmConfig(mapOf(Status.RequiresAction to handler)))), 15).parse(json)!!.nextActionData
        // The handler's PostConfirmNextAction replaces the JSON next_action. Here it is built from
        // the status field, so type x becomes requires_action.
        assertEquals(NextActionData("requires_action"), parse { PostConfirmNextAction(NextActionData(it.getString("status"))) })
        // PostConfirmNoAction leaves no next action even though the JSON carries one.
        assertNull(parse { PostConfirmNoAction })
    }
}
