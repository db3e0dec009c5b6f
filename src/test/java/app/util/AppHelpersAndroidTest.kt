/*
 * Runs AppHelpers' Android-bound helpers under Robolectric: directional focus geometry, code
 * challenges, storage metadata, certificate message channels, density, the dynamite class loader,
 * back events, text styling, bundles, emoji font configuration, HTML and two composables.
 * Robolectric shadows supply the installed packages, the font scale and the application context.
 * Each test feeds real framework objects and checks the values or composer nodes that come back.
 */
package app.util

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.graphics.Rect
import android.graphics.Typeface
import android.net.http.SslCertificate
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.Size
import android.view.View
import android.window.BackEvent
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.firebase.storage.MetadataValue
import com.google.firebase.storage.StorageMetadata
import java.util.Date
import messaging.DefaultMessageCodec
import messaging.LocalMessenger
import modifier.Element
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppHelpersAndroidTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun focusSearchGeometry() {
        // The source spans 100..200 on both axes. LEFT measures along x, and the y range forms the
        // beam.
        val from = Rect(100, 100, 200, 200)
        assertTrue(AppHelpers.isFocusCandidate(View.FOCUS_LEFT, from, Rect(0, 100, 150, 200)))
        // A candidate whose left edge equals the source's (100) does not count as being to its
        // left.
        assertTrue(!AppHelpers.isFocusCandidate(View.FOCUS_LEFT, from, Rect(100, 100, 150, 200)))
        // Touching edges count: the candidate's bottom of 100 meets the source's top of 100.
        assertTrue(AppHelpers.beamsOverlap(View.FOCUS_LEFT, from, Rect(0, 0, 50, 100)))
        // The gap is the source's left minus the candidate's right, 100 - 60 = 40. An overlapping
        // candidate with right 120 gives -20, which is clamped to 0.
        assertEquals(40, AppHelpers.getDirectionalGap(View.FOCUS_LEFT, from, Rect(0, 0, 60, 10)))
        assertEquals(0, AppHelpers.getDirectionalGap(View.FOCUS_LEFT, from, Rect(0, 0, 120, 10)))
        // This is the distance between the vertical centres, 100 - 50 = 50.
        assertEquals(50, AppHelpers.getCenterDistance(View.FOCUS_LEFT, Rect(0, 0, 10, 100), Rect(0, 80, 10, 120)))
        // A beam-overlapping candidate beats one outside the beam, unless (up/down) it lies farther than the other's far edge.
        assertTrue(AppHelpers.beamBeats(View.FOCUS_LEFT, from, Rect(0, 120, 50, 180), Rect(60, 0, 90, 50)))
        // The in-beam rect1 lies 500 - 300 = 200 from the source, farther than rect2's far edge at
        // 500 - 450 = 50, so the beam does not win.
        assertTrue(!AppHelpers.beamBeats(View.FOCUS_UP, Rect(0, 500, 100, 600), Rect(0, 200, 100, 300), Rect(200, 450, 300, 480)))
        // Here 500 - 480 = 20 is less than 500 - 0 = 500, so rect1 wins.
        assertTrue(AppHelpers.beamBeats(View.FOCUS_UP, Rect(0, 500, 100, 600), Rect(0, 400, 100, 480), Rect(200, 0, 300, 50)))
        // rect1 spans y 0..50, outside the source's 100..200 beam, so it cannot win by beam.
        assertTrue(!AppHelpers.beamBeats(View.FOCUS_LEFT, from, Rect(0, 0, 50, 50), Rect(0, 120, 50, 180)))
        // A non-directional constant such as FOCUS_FORWARD is rejected.
        val error = runCatching { AppHelpers.beamsOverlap(View.FOCUS_FORWARD, from, from) }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }

    @Test
    fun codeChallengeIsTheUrlSafeHashOfTheVerifier() {
        // The challenge is a URL-safe hash string of the verifier with no padding. A too-short
        // verifier raises an error with the message below.
        assertEquals("E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM", AppHelpers.createCodeChallenge("dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk"))
        assertEquals("Invalid Code Verifier.", runCatching { AppHelpers.createCodeChallenge("short") }.exceptionOrNull()!!.message)
    }

    @Test
    fun storageMetadataBecomesAMap() {
        val meta = StorageMetadata(
            a = "images/cat.png", b = "bucket", h = 12L, f = "2024-01-02T03:04:05Z", g = "2024-01-02T03:04:06Z", i = "md5",
            d = MetadataValue("image/png"), n = MetadataValue(mapOf("k" to "v", "n" to null, "" to "x")),
        )
        val map = AppHelpers.storageMetadataToMap(meta)!!
        // The name is the last path segment, and the timestamp strings are parsed into epoch
        // milliseconds.
        assertEquals("cat.png", map["name"])
        assertEquals(1704164645000L, map["creationTimeMillis"])
        // Null custom values come back as empty strings.
        assertEquals(mapOf("k" to "v", "n" to "", "" to ""), map["customMetadata"])
        assertEquals(setOf("name", "bucket", "fullPath", "size", "creationTimeMillis", "updatedTimeMillis", "md5Hash", "contentType", "customMetadata"), map.keys)
        val bare = AppHelpers.storageMetadataToMap(StorageMetadata())!!
        // With no path, fullPath falls back to an empty string while name stays null.
        assertEquals(listOf("", null), listOf(bare["fullPath"], bare["name"]))
        assertNull(AppHelpers.storageMetadataToMap(null))
    }

    @Test
    fun certificateChannelsAnswerFromTheApiUntilCleared() {
        val messenger = LocalMessenger()
        val api = xd.o0_2(null)
        // Certificates are looked up by id, so each channel message carries 7 as its only
        // argument.
        api.certificates[7L] = SslCertificate("CN=site", "CN=issuer", Date(1000), Date(2000))
        AppHelpers.setUpSslCertificateHandlers(messenger, api)
        val codec = DefaultMessageCodec.INSTANCE
        fun send(method: String, id: Long): Any? {
            var answer: Any? = null
            // Each method has its own channel under one prefix. The local messenger delivers the
            // reply before send returns, so the answer is set by then.
            messenger.send("dev.flutter.pigeon.webview_flutter_android.SslCertificate.$method", codec.encodeMessage(listOf(id))) { answer = codec.decodeMessage(it) }
            return answer
        }
        // Successful replies are one-element lists holding the result. The dates come back as
        // milliseconds, and the X.509 accessor yields null here.
        assertEquals(
            listOf(listOf("CN=issuer"), listOf("CN=site"), listOf(2000L), listOf(1000L), listOf(null)),
            listOf("getIssuedBy", "getIssuedTo", "getValidNotAfterMsSinceEpoch", "getValidNotBeforeMsSinceEpoch", "getX509Certificate").map { send(it, 7) },
        )
        // An unknown id produces an error reply whose first element is the exception's class name.
        assertEquals("IllegalStateException", (send("getIssuedBy", 8) as List<*>)[0])
        // Registering with a null api removes the handlers, so no reply arrives and the answer
        // stays null.
        AppHelpers.setUpSslCertificateHandlers(messenger, null)
        assertNull(send("getIssuedBy", 7))
    }

    @Test
    fun densityFollowsTheDisplayAndFontScale() {
        // createDensity reads both the display density and the configured font scale.
        RuntimeEnvironment.setFontScale(1.5f)
        val density = AppHelpers.createDensity(context)
        assertEquals(h1.e_2(context.resources.displayMetrics.density, 1.5f, h1.n_2(1.5f)), density)
    }

    @Test
    fun dynamiteLoaderComesFromItsThread() {
        // With both fields cleared, the helper starts a thread named GmsDynamite in the group
        // dynamiteLoader. Until a loader is set on that thread, null comes back.
        AppHelpers.dynamiteThread = null
        AppHelpers.dynamiteClassLoader = null
        assertNull(AppHelpers.getDynamiteClassLoader())
        val thread = AppHelpers.dynamiteThread!!
        assertEquals(listOf("GmsDynamite", "dynamiteLoader"), listOf(thread.name, thread.threadGroup!!.name))
        val loader = object : ClassLoader() {}
        thread.contextClassLoader = loader
        // With only the thread field cleared, the helper finds the existing thread again instead
        // of making another. It returns the loader now set on that thread.
        AppHelpers.dynamiteThread = null
        assertSame(loader, AppHelpers.getDynamiteClassLoader())
        assertSame(thread, AppHelpers.dynamiteThread)
    }

    @Test
    fun backEventIsCopiedWithoutFrameTimeBeforeApi36() {
        val event = BackEvent(10f, 20f, 0.5f, BackEvent.EDGE_RIGHT)
        // The copy keeps the edge, progress and touch position, with 0 as the frame time.
        assertEquals(F3.b_2(BackEvent.EDGE_RIGHT, 0.5f, 10f, 20f, 0L), AppHelpers.toBackEventCompat(event))
    }

    @Test
    fun textIsStyledByTheCustomization() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val styled = AppHelpers.styleText(activity, "Hi", ec.a_2("serif", "#FF0000", 15))
        // The hex colour string becomes a ForegroundColorSpan.
        assertEquals(0xFFFF0000.toInt(), styled.getSpans(0, 2, ForegroundColorSpan::class.java).single().foregroundColor)
        // The size of 15 is scaled by scaledDensity into an AbsoluteSizeSpan in pixels.
        assertEquals((15 * activity.resources.displayMetrics.scaledDensity).toInt(), styled.getSpans(0, 2, AbsoluteSizeSpan::class.java).single().size)
        assertEquals("serif", styled.getSpans(0, 2, TypefaceSpan::class.java).single().family)
        // An empty customization adds no spans at all.
        assertEquals(0, AppHelpers.styleText(activity, "Hi", ec.a_2()).getSpans(0, 2, Any::class.java).size)
    }

    @Test
    fun bundleTakesEachKindOfValue() {
        // Strings, ints, null, bundles, string arrays, Size and an Integer array are each stored.
        // The Integer array is read back as a serializable.
        val bundle = AppHelpers.bundleOf("s" to "x", "i" to 1, "n" to null, "b" to Bundle(), "a" to arrayOf("p"), "z" to Size(1, 2), "l" to arrayOf(1))
        assertEquals(listOf("x", 1, null), listOf(bundle.getString("s"), bundle.getInt("i"), bundle.getString("n")))
        assertArrayEquals(arrayOf("p"), bundle.getStringArray("a"))
        assertEquals(Size(1, 2), bundle.getSize("z"))
        assertTrue(bundle.getSerializable("l") is Array<*>)
        // A plain object is rejected, and so is an Object array, even one holding only a string.
        assertTrue(runCatching { AppHelpers.bundleOf("o" to Any()) }.exceptionOrNull() is IllegalArgumentException)
        assertTrue(runCatching { AppHelpers.bundleOf("o" to arrayOf<Any?>("x")) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun emojiConfigComesFromASystemFontProvider() {
        // No provider is registered yet, so no configuration is made.
        assertNull(AppHelpers.createEmojiConfig(context))
        val packageManager = shadowOf(context.packageManager)
        val signature = Signature(byteArrayOf(1, 2))
        packageManager.installPackage(PackageInfo().apply {
            packageName = "fonts.provider"
            signatures = arrayOf(signature)
            // Both the package and its provider are marked FLAG_SYSTEM.
            applicationInfo = ApplicationInfo().apply { packageName = "fonts.provider"; flags = ApplicationInfo.FLAG_SYSTEM }
        })
        val provider = ProviderInfo().apply {
            authority = "fonts.authority"
            packageName = "fonts.provider"
            name = "Provider"
            applicationInfo = ApplicationInfo().apply { flags = ApplicationInfo.FLAG_SYSTEM }
        }
        // The provider is found by resolving the emoji font action.
        packageManager.addResolveInfoForIntent(Intent("androidx.content.action.LOAD_EMOJI_FONT"), ResolveInfo().apply { providerInfo = provider })
        val request = AppHelpers.createEmojiConfig(context)!!.loader.request
        // The font request names the provider's authority and package, with a fixed query.
        assertEquals(listOf("fonts.authority", "fonts.provider", "emojicompat-emoji-font"), listOf(request.authority, request.providerPackage, request.query))
        // The package's signature becomes the only certificate set, holding its raw bytes.
        assertEquals(listOf(listOf(listOf<Byte>(1, 2))), request.certificates!!.map { set -> set.map { it.toList() } })
    }

    @Test
    fun htmlIsParsed() {
        val spanned = AppHelpers.fromHtml("<b>Hi</b>")
        assertEquals("Hi", spanned.toString())
        // The bold tag becomes a bold StyleSpan over the text.
        assertEquals(Typeface.BOLD, spanned.getSpans(0, 2, StyleSpan::class.java).single().style)
    }

    @Test
    fun editingHeaderNamesThePaymentMethod() {
        val composer = Composer().apply { locals[AndroidCompositionLocals_androidKt.b] = context }
        AppHelpers.EditingPaymentMethod(pb.Z0_2("pm_1", "card", last4 = "4242"), l0.m.a, composer, 0)
        val text = composer.nodes.single { it.name == "S.j2_2.b" }
        // The header joins the payment method's type and last four digits, padded by 16 on every
        // side.
        assertEquals(listOf("Editing card ···· 4242", Element("padding", listOf(16f, 16f, 16f, 16f))), text.args.take(2))
    }

    /**
     * The focus argument is installed under L0.w0_2.i, so the test can inspect it after composing.
     */
    private fun phoneField(controller: yc.k0_2, focus: q0.k_2 = q0.k_2()): Composer {
        val composer = Composer().apply {
            locals[AndroidCompositionLocals_androidKt.b] = context
            locals[L0.w0_2.i] = focus
        }
        AppHelpers.PhoneNumberSupportingText(true, controller, true, 7, composer, 0)
        return composer
    }

    private fun countries() = listOf(da.d_2(da.c_2("US", "United States")), da.d_2(da.c_2("GB", "United Kingdom")))

    @Test
    fun phoneFieldIsBoundToItsController() {
        val focus = q0.k_2()
        val controller = yc.k0_2(countries(), number = "555")
        val composer = phoneField(controller, focus)
        // With no error set, the label argument of U4.j_2.f is null.
        assertEquals(null, composer.nodes.first { it.name == "U4.j_2.f" }.args[1])
        val field = composer.nodes.single { it.name == "S.Z1_2.a" }.args
        assertEquals(listOf("555", true), listOf(field[0], field[3]))
        assertTrue("Phone number" in composer.texts)
        // The 7 passed to the helper reappears as the third value of field[11].
        assertEquals(N.e0_2(0, 4, 7, 3), field[11])
        (field[1] as (Any?) -> Any?)("+1 (555) 0100")
        // Only the digits of the typed value are kept.
        assertEquals("15550100", controller.text)
        val actions = field[12] as N.d0_2
        actions.onDone!!(null)
        actions.onNext!!(null)
        // onDone clears focus, and onNext records one move with value 1.
        assertEquals(listOf(true, listOf(1)), listOf(focus.focusCleared, focus.moves))
        // Walks the modifier tree level by level, splitting each Chain into outer and inner until
        // no chains remain. It then keeps every leaf Element from all levels.
        val modifiers = generateSequence(listOf(field[2] as modifier.UiModifier)) { level ->
            level.flatMap { if (it is modifier.Chain) listOf(it.outer, it.inner) else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<Element>().toList()
        assertTrue(Element("testTag", listOf("PhoneNumberTextField")) in modifiers)
        // The requester in the focusRequester element has been asked for focus.
        assertTrue((modifiers.single { it.name == "focusRequester" }.args[0] as q0.t_2).focusRequested)
    }

    @Test
    fun phoneFieldShowsTheErrorAndFollowsTheCountry() {
        val controller = yc.k0_2(countries())
        controller.k.value = yc.P_2(0x7f11014c, null)
        controller.h.e.value = 1
        val composer = phoneField(controller)
        // Once controller.k holds a value, the label argument carries the text.
        assertEquals("Phone number", composer.nodes.first { it.name == "U4.j_2.f" }.args[1])
        // Setting index 1 on controller.h.e selects the second country, GB.
        assertEquals("GB", (controller.i.value as yc.w0_2).a())
    }
}
