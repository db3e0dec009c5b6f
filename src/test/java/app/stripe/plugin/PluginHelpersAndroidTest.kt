/*
 * Drives Android-dependent PluginHelpers functions under Robolectric and checks what each leaves
 * behind: replies collected from callbacks or a messenger, bundle contents, view and drawable
 * state, and the nodes a recording Composer captured. Each test builds its own inputs, calls one
 * helper, and inspects the result directly. Composables read the application context from a
 * composition local seeded on the Composer. Because nodes accumulate in one Composer, tests that
 * need a second separate recording create a fresh one and seed it the same way.
 */
package app.stripe.plugin

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Robolectric runner supplies a real Application, resources and the View and Activity classes,
 * so these helpers can run on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class PluginHelpersAndroidTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Composables under test look up the context through this local. Without it, resource and
     * drawable lookups in RenderElement and LoadingSpinner would have no context to use.
     */
    private val composer = Composer().apply { locals[AndroidCompositionLocals_androidKt.b] = context }

    @Test
    fun firestoreErrorsBecomeChannelErrorsWithCodeAndMessage() {
        // The helper reports through a callback, so the list's add method collects whatever it
        // sends. single() also checks that exactly one reply was sent.
        val sent = ArrayList<Any>()
        // The outer exception's message becomes the error message. The wrapped cause supplies the
        // code and message that go into the details map.
        PluginHelpers.sendFirestoreError(sent::add, RuntimeException("wrapped", f8.G_2("denied", "permission-denied")))
        val error = sent.single() as id.o_2
        assertEquals(listOf("firebase_firestore", "wrapped", mapOf("code" to "permission-denied", "message" to "denied")),
            listOf(error.code, error.message, error.details))
        assertEquals(mapOf("code" to "unknown", "message" to "?"), PluginHelpers.getErrorMap(f8.G_2("?", "unknown")))
        // A throwable that is not the wrapped type gives an empty map rather than null.
        assertEquals(emptyMap<String, Any?>(), PluginHelpers.getErrorMap(IllegalStateException("other")))
    }

    @Test
    fun errorsAreWrappedAsCodeMessageAndDetails() {
        // For this exception type, its own code and message are kept as they are, and details are
        // null.
        assertEquals(listOf("code", "msg", null), PluginHelpers.getErrorInfo(md.f_2("code", "msg")))
        val info = PluginHelpers.getErrorInfo(IllegalStateException("boom"))
        // Any other throwable gets its simple class name as the code and its toString as the
        // message.
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: boom"), info.take(2))
        val details = PluginHelpers.buildErrorDetails(IllegalStateException("boom"))
        // buildErrorDetails puts the message before the class name, which is the reverse of
        // getErrorInfo's order.
        assertEquals(listOf("java.lang.IllegalStateException: boom", "IllegalStateException"), details.take(2))
        // No cause was given, so both third elements begin with "Cause: null" followed by the
        // stack trace text.
        for (text in listOf(info[2] as String, details[2])) assertTrue(text.startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException: boom"))
    }

    @Test
    fun scrollChannelsReachTheViewAndANullApiClearsThem() {
        val messenger = messaging.LocalMessenger()
        val api = xd.s0_2(null).apply { views[1L] = View(context) }
        val codec = messaging.DefaultMessageCodec.INSTANCE
        // Encodes the arguments as one list, sends them on the channel for the method, and decodes
        // the reply. The "no reply" default stays only if the callback never runs, so it is
        // distinct from a real null reply.
        fun send(method: String, vararg args: Any?): Any? {
            var answer: Any? = "no reply"
            messenger.send("dev.flutter.pigeon.webview_flutter_android.View.$method", codec.encodeMessage(args.toList())) { answer = codec.decodeMessage(it) }
            return answer
        }
        PluginHelpers.setUpScrollChannels(messenger, api)
        send("scrollTo", 1L, 10L, 20L)
        send("scrollBy", 1L, 1L, 2L)
        // scrollTo sets the position to (10, 20) and scrollBy adds (1, 2), which gives (11, 22).
        // The reply wraps this result in a one-element list.
        assertEquals(listOf(listOf(11L, 22L)), send("getScrollPosition", 1L))
        send("setOverScrollMode", 1L, View.OVER_SCROLL_NEVER)
        send("setVerticalScrollBarEnabled", 1L, false)
        assertEquals(listOf(View.OVER_SCROLL_NEVER, false), api.views[1L]!!.let { listOf(it.overScrollMode, it.isVerticalScrollBarEnabled) })
        // Only id 1 is registered, so id 2 fails. The error reply starts with the exception's
        // simple class name, the same shape getErrorInfo produces.
        assertEquals("IllegalStateException", (send("scrollTo", 2L, 0L, 0L) as List<*>)[0])
        // Passing a null api clears the handlers. Later messages on the same channels are answered
        // with null.
        PluginHelpers.setUpScrollChannels(messenger, null)
        assertNull(send("scrollTo", 1L, 0L, 0L))
    }

    @Test
    fun mapStateIsKeptInItsNestedBundleAndCopied() {
        // Besides the map state, the source bundle holds a plain string and a boolean, so the copy
        // below can be checked for carrying them across.
        val from = Bundle().apply { putString("position", "p"); putBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", true) }
        PluginHelpers.putMapStateParcelable(from, "camera", Rect(1, 2, 3, 4))
        assertEquals(Rect(1, 2, 3, 4), PluginHelpers.getMapStateParcelable("camera", from))
        // A bundle without the nested state yields null rather than throwing.
        assertNull(PluginHelpers.getMapStateParcelable("camera", Bundle()))
        val to = Bundle().apply { putString("kept", "k") }
        // The target already holds "kept". The assertion shows that key survives the copy next to
        // the copied nested state and values.
        PluginHelpers.copyMapOptions(from, to)
        assertEquals(listOf(Rect(1, 2, 3, 4), "p", true, "k", null),
            listOf(PluginHelpers.getMapStateParcelable("camera", to), to.getString("position"),
                to.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT"), to.getString("kept"),
                PluginHelpers.getMapStateParcelable("MapOptions", to)))
    }

    @Test
    fun tintIsSetOnTheDrawable() {
        var tint: ColorStateList? = null
        // The anonymous drawable captures whatever applyTint passes to setTintList. The assertion
        // shows the colour int arrives wrapped as a ColorStateList with that default colour.
        PluginHelpers.applyTint(object : ColorDrawable() { override fun setTintList(list: ColorStateList?) { tint = list } }, 0x112233)
        assertEquals(0x112233, tint!!.defaultColor)
    }

    @Test
    fun formElementIsASectionWithItsLabelAndContent() {
        val element = qc.P_2(flowOf(yc.P_2(android.R.string.ok, null)), flowOf(true))
        PluginHelpers.RenderElement(false, element, null, composer, 0)
        // single() also checks that exactly one label text node was recorded. Its second argument
        // is the resource string resolved through the context.
        assertEquals(listOf(null, "OK"), composer.nodes.single { it.name == "U4.j_2.f" }.args.take(2))
        assertEquals(listOf(element, false), composer.nodes.single { it.name == "qc.Q_2" }.args.take(2))
        val formatted = Composer().apply { locals[AndroidCompositionLocals_androidKt.b] = context }
        // The string id is looked up by name at run time. With the format argument 2, the expected
        // text "2 accounts" shows the arguments are applied, not only the resource lookup.
        val count = context.resources.getIdentifier("connections_account_count", "string", context.packageName)
        PluginHelpers.RenderElement(false, qc.P_2(flowOf(yc.P_2(count, arrayOf(2))), flowOf(true)), null, formatted, 0)
        assertEquals("2 accounts", formatted.nodes.single { it.name == "U4.j_2.f" }.args[1])
    }

    @Test
    fun spinnerShowsThePlaceholderImageTurnedByTheClock() {
        PluginHelpers.LoadingSpinner(0, composer)
        val image = composer.nodes.single { it.name == "Image" }.args
        assertEquals(listOf(context.getDrawable(0x7F07018D)!!.constantState, "Loading spinner."), listOf((image[0] as android.graphics.drawable.Drawable).constantState, image[1]))
        // Digs the rotation state out of the modifier's captured values so it can be read after
        // the frame time changes.
        val rotation = ((image[2] as modifier.Element).args[0] as o0.f_2).captured[0] as A.K_2
        A.f_2.frameTimeMillis = 1500
        // At a frame time of 1500 ms, the rotation value reads 180.
        assertEquals(180f, rotation.d.value)
        // The frame time is static and shared with other tests, so it is put back to zero.
        A.f_2.frameTimeMillis = 0
    }

    @Test
    fun loadingSectionShowsTheSpinnerAndTheTextsGiven() {
        PluginHelpers.LoadingSection(0, composer, "Header", "Link", null)
        // The spinner's description comes first, then the header and link in the order given. Null
        // texts are left out entirely, as the bare call shows.
        assertEquals(listOf("Loading spinner.", "Header", "Link"), composer.texts)
        val bare = Composer().apply { locals[AndroidCompositionLocals_androidKt.b] = context }
        PluginHelpers.LoadingSection(0, bare, null, null, null)
        assertEquals(listOf("Loading spinner."), bare.texts)
    }

    @Test
    fun payButtonIsATaggedViewThatRunsOnPressed() {
        var pressed = 0
        PluginHelpers.GooglePayButton(null, false, null, true, { pressed++ }, modifier.Element("caller", emptyList()), composer, 0)
        val node = composer.nodes.single { it.name == "AndroidView" }
        val button = node.args[0] as Button
        // View.performClick calls the click listener whether or not the view is enabled. That is
        // why the count reaches 1 while isEnabled is false.
        button.performClick()
        assertEquals(listOf(false, 1), listOf(button.isEnabled, pressed))
        // The recorded modifier contains both the caller's element and the tag, so the helper
        // extends the given modifier instead of replacing it.
        assertTrue(node.args[1].toString().let { it.contains("caller") && it.contains("google-pay-button") })
    }

    @Test
    fun extractedTextHasTheSelectionAndTheSingleLineFlag() {
        // The selection Long carries 3 in its upper 32 bits and 1 in its lower bits. The assertion
        // reads these back as start 1 and end 3.
        val text = PluginHelpers.toExtractedText(a1.y_2(V0.g_2("ab\ncd", emptyList()), (3L shl 32) or 1L))
        assertEquals(listOf("ab\ncd", 1, 3, 0, -1), listOf(text.text, text.selectionStart, text.selectionEnd, text.flags, text.partialStartOffset))
        // Text with a newline gets flags 0, while single-line "ab" gets 1, which is
        // ExtractedText.FLAG_SINGLE_LINE.
        assertEquals(1, PluginHelpers.toExtractedText(a1.y_2(V0.g_2("ab", emptyList()), 0L)).flags)
    }

    @Test
    fun badArgumentsFinishTheActivity() {
        // The activity is only built, not created. isFinishing still reflects a call to finish().
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // A block that returns normally gives false and does not finish the activity.
        assertFalse(PluginHelpers.finishOnInvalidArgs(activity) { "ok" })
        assertFalse(activity.isFinishing)
        // Exceptions other than IllegalArgumentException propagate out of the helper.
        assertThrows(IllegalStateException::class.java) { PluginHelpers.finishOnInvalidArgs(activity) { error("other") } }
        // require(false) throws IllegalArgumentException, which the helper catches. It then
        // finishes the activity and returns true.
        assertTrue(PluginHelpers.finishOnInvalidArgs(activity) { require(false) })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fontResolverTakesTheConfigurationsWeightAdjustment() {
        // Copies the current configuration with a font weight adjustment of 300 and builds a
        // context from it, so the value can be traced into the resolver.
        val adjusted = context.createConfigurationContext(Configuration(context.resources.configuration).apply { fontWeightAdjustment = 300 })
        val resolver = PluginHelpers.createFontFamilyResolver(adjusted)
        // The resolver holds the adjusted context itself together with the 300 adjustment.
        assertEquals(listOf(adjusted, 300), listOf(resolver.loader.a, resolver.settings.a))
    }
}
