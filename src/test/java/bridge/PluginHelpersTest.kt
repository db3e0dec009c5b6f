/*
 * Tests PluginHelpers on the plain JVM, calling one helper per test and comparing its output with
 * hand-built expectations. The helpers covered include message channel setup, error details,
 * enum-to-option mappings, snapshot conversion, JSON conversion, bit-stream parsing, a
 * parity-check matrix, back-press callbacks, version parsing, float packing, fonts and
 * payment-method filtering. The composable helpers run on a test Composer that records each drawn
 * node with its name and arguments. Those tests read that record and flatten modifier chains with
 * elements() to find individual modifier elements.
 */
package bridge

import activity.BackDispatcher
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.ViewModelProvider
import com.stripe.android.model.StripeIntent
import formfields.FieldIdentifier
import formfields.RowController
import formfields.SectionItem
import modifier.Chain
import modifier.Element
import navigation.BackStackEntryRef
import navstate.BackStackViewModel
import paymentforms.SectionController
import paymentforms.SupportedMethodResult
import paymentmethods.MethodDefinition
import paymentmethods.MethodRepository
import paymentmethods.MethodRequirement
import paymentsheet.SheetConfiguration
import requirements.DelayedSettlementRequirement
import requirements.ShippingAddressRequirement
import payments.CaptureMethod
import payments.ConfirmationMethod
import payments.PaymentIntentModel
import payments.PostalAddress
import payments.ShippingInfo
import stripemodels.SetupIntentModel
import viewmodelowners.ViewModelOwners
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import bitstream.BitReader
import coding.FieldPolynomial
import coding.FiniteField
import failures.ValidationFailure
import firestore.DocumentChangeRef
import firestore.DocumentSnapshotRef
import firestore.MetadataRef
import firestore.QuerySnapshotRef
import firestore.SnapshotSourceOption
import firestore.TimestampBehavior
import fonts.FontWeightSpec
import loadstate.PagingSnapshot
import messaging.DefaultMessageCodec
import messaging.LocalMessenger
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import results.ReadyState
import results.ResultState
import versioning.VersionInfo
import webview.ChromeClientApi
import java.math.BigDecimal

class PluginHelpersTest {
    @Test
    fun chromeClientChannelsReachTheApiAndANullApiClearsThem() {
        val messenger = LocalMessenger()
        val api = ChromeClientApi(null)
        val codec = DefaultMessageCodec.INSTANCE
        // The arguments are encoded as one list and sent on the named method's channel. The result
        // stays "no reply" unless a handler answers through the callback.
        fun send(method: String, vararg args: Any?): Any? {
            var answer: Any? = "no reply"
            messenger.send("dev.flutter.pigeon.webview_flutter_android.WebChromeClient.$method", codec.encodeMessage(args.toList())) {
                answer = codec.decodeMessage(it)
            }
            return answer
        }
        PluginHelpers.setUpWebChromeClientChannels(messenger, api)
        // A successful reply is a one-element list holding the result, which is null for a
        // constructor.
        assertEquals(listOf(null), send("pigeon_defaultConstructor", 7L))
        // This call sets a flag on client 7, which the constructor call has just created.
        send("setSynchronousReturnValueForOnJsPrompt", 7L, true)
        // Client 7 holds five flags, and only the last one is set.
        assertEquals(listOf(false, false, false, false, true), api.clients[7L]!!.toList())
        // Client 8 was never created, so the reply is an error list whose second entry is the
        // exception's simple class name.
        assertEquals("IllegalStateException", (send("setSynchronousReturnValueForOnJsAlert", 8L, true) as List<*>)[1])
        // A null api removes the handlers, and a later send receives a null reply instead of an
        // error list.
        PluginHelpers.setUpWebChromeClientChannels(messenger, null)
        assertNull(send("pigeon_defaultConstructor", 9L))
    }

    @Test
    fun errorDetailsNameTheErrorItsCauseAndStack() {
        val details = PluginHelpers.getErrorDetails(IllegalStateException("boom", RuntimeException("root")))
        // The first entry is the exception's toString, and the second is its simple class name.
        assertEquals(listOf("java.lang.IllegalStateException: boom", "IllegalStateException"), details.take(2))
        // The third entry joins the cause's text and the full stack trace behind fixed labels.
        assertTrue(details[2].startsWith("Cause: java.lang.RuntimeException: root, Stacktrace: java.lang.IllegalStateException: boom"))
    }

    @Test
    fun enumIntsBecomeDatabaseOptionsAndUnknownOnesThrow() {
        // Both 0 and 1 map to NONE, 2 to ESTIMATE and 3 to PREVIOUS.
        assertEquals(
            listOf(TimestampBehavior.NONE, TimestampBehavior.NONE, TimestampBehavior.ESTIMATE, TimestampBehavior.PREVIOUS),
            (0..3).map { PluginHelpers.toServerTimestampBehavior(it) },
        )
        assertEquals(listOf(SnapshotSourceOption.DEFAULT, SnapshotSourceOption.SERVER, SnapshotSourceOption.CACHE), (1..3).map { PluginHelpers.toSnapshotSource(it) })
        assertEquals(listOf(1, 2), (1..2).map { PluginHelpers.toListenSourceCode(it) })
        // The message prints null, so the code 0 was first looked up and found nothing before the
        // exception was thrown.
        assertEquals("Unknown source: null", assertThrows(IllegalArgumentException::class.java) { PluginHelpers.toSnapshotSource(0) }.message)
        assertThrows(IllegalArgumentException::class.java) { PluginHelpers.toServerTimestampBehavior(4) }
        assertThrows(IllegalArgumentException::class.java) { PluginHelpers.toListenSourceCode(3) }
    }

    @Test
    fun querySnapshotBecomesChannelMessages() {
        // The first metadata flag is the from-cache flag, which the document message copies.
        val doc = DocumentSnapshotRef("users/ada", mapOf("age" to 36L), MetadataRef(true, false))
        // Type 3 with old index 2 and new index -1 checks that the indexes are copied as-is,
        // negative ones included.
        val change = DocumentChangeRef(3, 2, -1, doc)
        val message = PluginHelpers.toQuerySnapshot(QuerySnapshotRef(MetadataRef(false, true), listOf(change), listOf(doc)), TimestampBehavior.NONE)
        val document = message.documents!!.single()
        assertEquals(listOf("users/ada", mapOf("age" to 36L), true), listOf(document.path, document.data, document.metadata!!.isFromCache))
        val changed = message.documentChanges!!.single()
        // The indexes come back widened to Long, and the change's document keeps its path.
        assertEquals(listOf(3, 2L, -1L, "users/ada"), listOf(changed.type, changed.oldIndex, changed.newIndex, changed.document!!.path))
        // The second flag of the snapshot's own metadata becomes the pending-writes flag of the
        // message.
        assertEquals(true, message.metadata!!.isPendingWrites)
        // Change type 4 has no mapping and is rejected.
        assertThrows(IllegalArgumentException::class.java) { PluginHelpers.toDocumentChange(DocumentChangeRef(4, 0, 0, doc), TimestampBehavior.NONE) }
    }

    @Test
    fun snapshotIsPendingWhileSourceIsOnAndMediatorNotFinished() {
        assertEquals(
            listOf(true, false, false),
            listOf(true to false, true to true, false to false).map {
                // A snapshot is pending only when the source flag is on and the mediator flag is
                // off: (true, false) gives true, and both other pairs give false.
                PluginHelpers.isSnapshotPending(PagingSnapshot(PagingSnapshot.Source(it.first), PagingSnapshot.Mediator(it.second)))
            },
        )
    }

    @Test
    fun checkArgumentThrowsTheFormattedMessageOnlyWhenFalse() {
        PluginHelpers.checkArgument(5, "limit %s must be positive", true)
        // When the condition is false, %s is filled with the value, so 0 gives "limit 0 must be
        // positive"; when it is true, nothing is thrown.
        assertEquals("limit 0 must be positive", assertThrows(ValidationFailure::class.java) { PluginHelpers.checkArgument(0, "limit %s must be positive", false) }.message)
    }

    @Test
    fun valuesBecomeJsonAndUnconvertibleOnesNull() {
        val json = PluginHelpers.toJsonValue(mapOf("a" to listOf(1, null), "b" to intArrayOf(2), "c" to BigDecimal("1.5"), "d" to JSONObject()))
        // The null in the list stays as JSON null, the int array becomes an array, and the
        // BigDecimal becomes the string "1.5". An existing JSONObject is kept as an object.
        assertEquals("{\"a\":[1,null],\"b\":[2],\"c\":\"1.5\",\"d\":{}}", json.toString())
        assertSame(JSONObject.NULL, PluginHelpers.toJsonValue(null))
        // A map with a non-string key makes the whole value null, not just that entry.
        assertNull(PluginHelpers.toJsonValue(mapOf(1 to "key is no string")))
        // An object with no JSON form, here the test instance itself, gives null.
        assertNull(PluginHelpers.toJsonValue(this))
    }

    /**
     * The bits are zero-padded to whole bytes and packed most significant bit first, so "00011"
     * becomes the byte 00011000.
     */
    private fun bits(text: String) = BitReader(text.padEnd((text.length + 7) / 8 * 8, '0').chunked(8).map { it.toInt(2).toByte() }.toByteArray())

    @Test
    fun bitFieldsAreReadAndSkippedByTheirFlags() {
        // If a field is all ones, its value is added and the next, wider field is read. 00011
        // gives 3, and 31 + 2 gives 33. 31 + 255 + 1 gives 287. In the last case only 3 bits
        // follow the 31, too few for the 8-bit field, so the result is -1.
        assertEquals(listOf(3, 33, 287, -1), listOf("00011", "1111100000010", "11111111111110000000000000001", "11111000").map { PluginHelpers.readVariableLengthInt(bits(it), 5, 8, 16) })
        fun left(skip: (BitReader) -> Unit, text: String) = bits(text).also(skip).bitsLeft()
        // With both flags set, 11 more bits are skipped and all 24 bits are consumed. With both
        // clear, only 13 bits are read, leaving 3 of the 16 padded bits.
        assertEquals(0, left(PluginHelpers::skipHeaderFlags, "0".repeat(11) + "11" + "0".repeat(11)))
        assertEquals(3, left(PluginHelpers::skipHeaderFlags, "0".repeat(11) + "00"))
        // Mode 00 consumes the whole 8 bits.
        assertEquals(0, left(PluginHelpers::skipScalingData, "00" + "0".repeat(6)))
        // Mode 01 with the 5-bit value 4 skips the 35 bits that follow. That makes 42 bits read,
        // leaving 6 of the 48 padded bits.
        assertEquals(6, left(PluginHelpers::skipScalingData, "01" + "00100" + "0".repeat(35)))
        // Mode 10 with these fields consumes exactly 16 bits.
        assertEquals(0, left(PluginHelpers::skipScalingData, "10" + "00000" + "0" + "1" + "0".repeat(7)))
        // One entry of value 5 whose last bit is set counts twice, so a count of one ends after it.
        assertEquals(4, left(PluginHelpers::skipScalingData, "10" + "00000" + "0" + "0" + "00" + "000001" + "00" + "1"))
    }

    @Test
    fun goppaPolynomialGivesItsParityCheckMatrix() {
        // GF(8) by x^3 + x + 1; g(x) = x^2 + x + 1 has no root in it. g(0) = g(1) = 1, so columns 0 and 1 hold
        // 1 / g(j) in rows 0-2, and g1 / g(j) + j / g(j) in rows 3-5: 1 for column 0, 0 for column 1.
        val field = FiniteField(3, 0b1011)
        val matrix = PluginHelpers.buildParityCheckMatrix(field, FieldPolynomial(field, intArrayOf(1, 1, 1)))
        // The matrix has 6 rows (degree 2 times 3 bits per element) and 8 columns (one per field
        // element). Eight columns fit in a single int per row.
        assertEquals(listOf(6, 8, 1), listOf(matrix.numRows, matrix.numColumns, matrix.length))
        // Each element's bits run from high to low down its row group. A value of 1 therefore sets
        // the group's last row: row 2 holds both columns (3), and row 5 holds only column 0 (1).
        assertEquals(listOf(0, 0, 3, 0, 0, 1), matrix.rows.map { it[0] and 3 })
        // No bit beyond the eight columns is set.
        assertTrue(matrix.rows.all { it[0] ushr 8 == 0 })
    }

    @Test
    fun backPressCallbackFollowsItsOwnerUnlessTheMaskDropsIt() {
        val owner = object : LifecycleOwner {
            // The unsafe registry lets the test set states directly without main-thread checks.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle get() = registry
        }
        val dispatcher = BackDispatcher()
        val presses = ArrayList<String>()
        // Mask 1 registers the callback apart from the owner's lifecycle, while mask 0 ties it to
        // the owner.
        PluginHelpers.addBackPressCallback(dispatcher, owner, { _: Any? -> presses.add("kept") }, 1)
        PluginHelpers.addBackPressCallback(dispatcher, owner, { _: Any? -> presses.add("owned") }, 0)
        // The first press reaches only the callback added last, "owned".
        dispatcher.onBackPressed()
        // The state steps through CREATED before DESTROYED. Once the owner is destroyed, the owned
        // callback is gone and the next press reaches "kept".
        owner.registry.currentState = Lifecycle.State.CREATED
        owner.registry.currentState = Lifecycle.State.DESTROYED
        dispatcher.onBackPressed()
        assertEquals(listOf("owned", "kept"), presses)
    }

    @Test
    fun versionParsesOnlyWithThreeNumbers() {
        // The three numbers fill major, minor and patch, and the text after "-" becomes the suffix
        // listed first.
        assertEquals(VersionInfo("rc1", 1, 2, 3), PluginHelpers.parseVersion("1.2.3-rc1"))
        // Without a suffix, the suffix is the empty string.
        assertEquals(VersionInfo("", 10, 0, 7), PluginHelpers.parseVersion("10.0.7"))
        // Two numbers or blank input give null instead of a partial version.
        assertNull(PluginHelpers.parseVersion("1.2"))
        assertNull(PluginHelpers.parseVersion(" "))
    }

    @Test
    fun floatsPackFirstHighSecondLow() {
        // The bits of 1f (0x3f800000) fill the high half, and the bits of 2f fill the low half.
        assertEquals(0x3f800000_40000000L, PluginHelpers.packFloats(1f, 2f))
        // 0f contributes zero. The bits of -1f sit in the low half without sign extension, so the
        // Long stays positive.
        assertEquals(0xbf800000L, PluginHelpers.packFloats(0f, -1f))
    }

    @Test
    fun resourceFontTakesDefaultsWhereTheMaskSaysSo() {
        val bold = FontWeightSpec(700)
        // Mask 0 keeps the given weight and style.
        val given = PluginHelpers.createResourceFont(5, bold, 1, 0)
        assertEquals(listOf(5, bold, 1), listOf(given.resId, given.weight, given.style))
        // Mask 6 sets both the 2 and 4 bits. Weight and style take their defaults, but the
        // resource id is kept.
        val defaults = PluginHelpers.createResourceFont(5, bold, 1, 6)
        assertEquals(listOf(FontWeightSpec.defaultWeight, 0), listOf(defaults.weight, defaults.style))
    }

    @Test
    fun onlyAReadyStateIsReady() {
        val ready = ReadyState(1)
        assertSame(ready, PluginHelpers.asReadyState(ready))
        // Any other result type gives null instead of a cast failure.
        assertNull(PluginHelpers.asReadyState(object : ResultState() {}))
    }

    /**
     * Card has a mandate text, no extra requirements and accepts the code "card".
     */
    private val card = MethodDefinition("card", "mandate", MethodRequirement(emptySet(), emptySet(), setOf("card")))
    /**
     * Sofort carries the delayed-settlement requirement in both requirement sets.
     */
    private val sofort = MethodDefinition("sofort", null, MethodRequirement(setOf(DelayedSettlementRequirement.INSTANCE), setOf(DelayedSettlementRequirement.INSTANCE), setOf("sofort")))
    /**
     * Afterpay needs a shipping address, and its second requirement set is null.
     */
    private val afterpay = MethodDefinition("afterpay", null, MethodRequirement(setOf(ShippingAddressRequirement.INSTANCE), null, emptySet()))

    /**
     * The intent lists five method types. "klarna" also appears in the later list, and "unknown"
     * has no definition in the repository. The last argument is the JSON for payment method
     * options.
     */
    private fun payment(usage: StripeIntent.Usage? = null, options: String? = null, shipping: ShippingInfo? = null) = PaymentIntentModel(
        null, listOf("card", "sofort", "afterpay", "klarna", "unknown"), null, 0, 0, CaptureMethod.Automatic, null, ConfirmationMethod.Automatic, null, 0, null, null,
        true, null, null, null, null, usage, null, shipping, listOf("klarna"), emptyList(), null, options,
    )

    @Test
    fun supportedMethodsAreTheKnownActivatedOnesWhoseRequirementsAreMet() {
        val repository = MethodRepository(listOf(card, sofort, afterpay, MethodDefinition("klarna", null, card.requirement)))
        val methods = PluginHelpers.filterSupportedMethods(payment(), SheetConfiguration(false, true, null), repository)
        // Only card and afterpay remain: sofort's requirement is not met here, klarna is excluded
        // through the intent's later list, and unknown has no definition.
        assertEquals(listOf("card", "afterpay"), methods.map { it.code })
        // A null intent and a null configuration give an empty list, not an exception.
        assertEquals(emptyList<MethodDefinition>(), PluginHelpers.filterSupportedMethods(null, null, repository))
    }

    @Test
    fun supportedMethodIsReusableSetUpOrOneTimeByIntentAndConfig() {
        val customer = SheetConfiguration(true, false, "cus_1")
        val results = listOf(
            PluginHelpers.supportedPaymentMethod(card, payment(), customer),
            PluginHelpers.supportedPaymentMethod(card, payment(), null),
            PluginHelpers.supportedPaymentMethod(card, payment(options = "{\"card\":{\"setup_future_usage\":\"off_session\"}}"), null),
            PluginHelpers.supportedPaymentMethod(sofort, payment(StripeIntent.Usage.OffSession), customer),
            PluginHelpers.supportedPaymentMethod(sofort, payment(StripeIntent.Usage.OnSession), null),
            PluginHelpers.supportedPaymentMethod(card, SetupIntentModel(listOf("card"), false), null),
        )
        // The results are: card with the customer configuration sets the first flag, and card
        // alone sets neither flag. Card with off-session future usage in the options sets the
        // second flag. Sofort off-session with a customer sets the second flag with no mandate
        // text. Sofort on-session without one is unsupported. A setup intent for card sets the
        // second flag.
        assertEquals(
            listOf(SupportedMethodResult("mandate", true, false), SupportedMethodResult("mandate", false, false), SupportedMethodResult("mandate", false, true), SupportedMethodResult(null, false, true), null, SupportedMethodResult("mandate", false, true)),
            results,
        )
        val shipped = payment(shipping = ShippingInfo(PostalAddress(null, "US", "1 Main St", null, "10001", null), null, "Ada", null, null))
        // Afterpay is supported only when the intent has a shipping address.
        assertEquals(listOf(SupportedMethodResult(null, false, false), null), listOf(shipped, payment()).map { PluginHelpers.supportedPaymentMethod(afterpay, it, null) })
        // Afterpay cannot be used with a setup intent, even with a customer configuration.
        assertNull(PluginHelpers.supportedPaymentMethod(afterpay, SetupIntentModel(listOf("afterpay"), false), customer))
    }

    @Test
    fun viewModelContentKeysItsContentByTheOwnersViewModel() {
        val entry = BackStackEntryRef(null)
        val holder = i0.d_2()
        var composed = 0
        val content = h0.s_2(1, { _: Any?, _: Any? -> composed++ })
        val composer = Composer()
        // The owner local provides the entry whose view-model store the helper uses.
        composer.locals[ViewModelOwners.localOwner] = entry
        PluginHelpers.ViewModelContent(holder, content, composer, 0)
        // The holder is stored in the entry's BackStackViewModel, and its reference yields the
        // same instance.
        assertSame(holder, ViewModelProvider.create(entry).get(BackStackViewModel::class).stateHolderRef!!.get())
        assertEquals(1, composed)
        // Without an owner local the helper throws instead of composing.
        assertThrows(IllegalStateException::class.java) { PluginHelpers.ViewModelContent(holder, content, Composer(), 0) }
    }

    @Test
    fun ownersProviderHandsTheEntryToItsContentAsEachOwner() {
        val entry = BackStackEntryRef(null)
        var owners: List<Any?>? = null
        val content = h0.s_2(1, { c: Any?, _: Any? ->
            owners = listOf(LocalLifecycleOwner, LocalSavedStateRegistryOwner, ViewModelOwners.localOwner).map { (c as Composer).consume(it) }
        })
        PluginHelpers.DialogNavigatorHost(entry, i0.d_2(), content, Composer(), 0)
        // The one entry serves as the lifecycle, saved-state and view-model owner.
        assertEquals(listOf(entry, entry, entry), owners)
    }

    private fun field(id: FieldIdentifier) = object : SectionItem {
        override fun getIdentifier() = id
    }

    private fun Composer.drawn(name: String) = nodes.filter { it.name == name }

    /**
     * The flattening is depth-first with outer before inner, so modifier indexes follow the
     * chain's order.
     */
    private fun elements(modifier: Any?): List<Any?> = if (modifier is Chain) elements(modifier.outer) + elements(modifier.inner) else listOf(modifier)

    @Test
    fun sectionItemsAreDrawnWithDividersBetween() {
        val composer = Composer()
        val items = listOf(FieldIdentifier.primaryField, FieldIdentifier("b"), FieldIdentifier("c")).map { field(it) }
        PluginHelpers.renderItemList(true, SectionController(items), emptySet<Any>(), FieldIdentifier("c"), composer, 0)
        // A divider goes between neighbouring items, and none follows the last one.
        assertEquals(listOf("FormElement", "Divider", "FormElement", "Divider", "FormElement"), composer.nodes.map { it.name })
        // The primary field gets the value 1, and the other two get 6.
        assertEquals(listOf(1, 6, 6), composer.drawn("FormElement").map { it.args[2] })
    }

    @Test
    fun rowFieldsShareTheWidthAndDividersTakeTheMeasuredHeight() {
        val composer = Composer()
        val controller = RowController(listOf("a", "hidden", "c").map { field(FieldIdentifier(it)) })
        val hidden = setOf(FieldIdentifier("hidden"))
        PluginHelpers.renderRowItems(true, controller, hidden, FieldIdentifier("c"), composer, 0)
        val fields = composer.drawn("FormElement")
        // The hidden field is skipped. a is drawn with 4 and 5, and c with 6 and 3.
        assertEquals(listOf(FieldIdentifier("a"), 4, 5, FieldIdentifier("c"), 6, 3), fields.flatMap { listOf(it.args[0], it.args[2], it.args[3]) })
        val modifier = elements(fields[0].args[1])
        // The two visible fields share the row equally, so each has weight 0.5 with fill on.
        assertEquals(LayoutWeightElement(0.5f, true), modifier[0])
        // Before any measurement, the divider's height is 0.
        assertTrue(Element("height", listOf(0f)) in elements(composer.drawn("Divider").single().args[0]))
        @Suppress("UNCHECKED_CAST")
        ((modifier[1] as Element).args[0] as (Any?) -> Unit)(geometry.SizeValue.pack(100, 30))
        composer.recompose()
        PluginHelpers.renderRowItems(true, controller, hidden, FieldIdentifier("c"), composer, 0)
        // After recomposing, the divider takes the measured height of 30.
        assertTrue(Element("height", listOf(30f)) in elements(composer.drawn("Divider").single().args[0]))
        val empty = Composer()
        PluginHelpers.renderRowItems(true, controller, setOf(FieldIdentifier("a"), FieldIdentifier("c")) + hidden, FieldIdentifier("c"), empty, 0)
        // When every field is hidden, nothing is drawn, not even a divider.
        assertEquals(emptyList<Any>(), empty.nodes)
    }

    @Test
    fun sectionTitleStandsBetweenTwoLinesThatContrastWithTheSurface() {
        // This collects the background color of each drawn Spacer, which are the two lines around
        // the title.
        fun lineColors(composer: Composer) = composer.drawn("Spacer").map { spacer -> elements(spacer.args[0]).filterIsInstance<Element>().single { it.name == "background" }.args[0] }
        fun surface(color: Long) = Composer().also { it.locals[S.P_2.a] = S.N_2(0, 0, 0, 0, 0, color, 0, 0, 0, 0, 0, 0, true) }
        // Colors are given shifted into the high 32 bits of the packed color value.
        val light = surface(0xFFF0F0F0L shl 32)
        PluginHelpers.SectionTitle("Billing", light, 0)
        assertEquals(listOf("Billing"), light.drawn("Text").map { it.args[0] })
        // Both lines share one color, which depends on the surface color; the dark surface below
        // gives a different one.
        assertEquals(listOf(0x33000000L shl 32, 0x33000000L shl 32), lineColors(light))
        light.recompose()
        PluginHelpers.SectionTitle("Billing", light, 0)
        // A second call with the same title on the recomposed composer records no nodes.
        assertEquals(emptyList<Any>(), light.nodes)
        val dark = surface(0xFF101010L shl 32)
        PluginHelpers.SectionTitle("Billing", dark, 0)
        assertEquals(listOf(0x33FFFFFFL shl 32, 0x33FFFFFFL shl 32), lineColors(dark))
    }
}
