/*
 * Exercises AppHelpers' pure helpers without Android: byte order, float pairs, code point classes,
 * code verifiers, JSON conversion, bank account parsing, intent routing, Firestore index writing,
 * text hit testing, pointer waiting and two composables. Firestore values are built through v and
 * written into o6.b_2, which records every call. The expected lists therefore show the exact order
 * of markers and payloads. The text tests share one laid-out field with fixed character sizes, so
 * every hit range follows from simple arithmetic.
 */
package app.util

import I8.ArrayValue
import I8.I0_2
import I8.MapValue
import I8.Timestamp
import I8.ValueTypeCase.*
import androidx.compose.runtime.Composer
import com.stripe.android.model.BankAccount
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AppHelpersTest {
    @Test
    fun intsAndLongsRoundTripThroughBytes() {
        val bytes = ByteArray(8)
        AppHelpers.writeIntBigEndian(bytes, 0x01020304, 0)
        AppHelpers.writeIntLittleEndian(bytes, 0x01020304, 4)
        // Big-endian writes the high byte first, and little-endian writes the low byte first.
        assertEquals(listOf<Byte>(1, 2, 3, 4, 4, 3, 2, 1), bytes.toList())
        assertEquals(0x01020304, AppHelpers.readIntBigEndian(bytes, 0))
        assertEquals(0x01020304, AppHelpers.readIntLittleEndian(bytes, 4))
        // The long write overwrites all eight bytes.
        AppHelpers.writeLongBigEndian(0x0102030405060708L, bytes, 0)
        assertEquals((1..8).map { it.toByte() }, bytes.toList())
        AppHelpers.writeIntLittleEndian(bytes, -1, 0)
        AppHelpers.writeIntLittleEndian(bytes, 0, 4)
        // Bytes FF FF FF FF then 00 00 00 00, read little-endian, give 0x00000000FFFFFFFF. The low
        // word is not sign-extended into the high one.
        assertEquals(4294967295L, AppHelpers.readLongLittleEndian(bytes, 0))
    }

    @Test
    fun floatsArePackedAndHalved() {
        // The first float's bits (0x3F800000 for 1f) fill the high word, and the second's
        // (0x40000000 for 2f) fill the low word.
        assertEquals(0x3F80000040000000L, AppHelpers.packFloats(1f, 2f))
        // A negative second float does not disturb the high word.
        assertEquals(1f, Float.fromBits((AppHelpers.packFloats(1f, -2f) shr 32).toInt()))
        // Both halves are divided by two independently.
        assertEquals(AppHelpers.packFloats(5f, 2f), AppHelpers.divideHalf(AppHelpers.packFloats(10f, 4f)))
    }

    @Test
    fun codePointClasses() {
        assertTrue(AppHelpers.isPunctuationCodePoint('!'.code))
        // '+' is rejected, so math symbols do not count as punctuation.
        assertFalse(AppHelpers.isPunctuationCodePoint('+'.code))
        assertTrue(AppHelpers.isWhitespaceCodePoint(160))
        assertFalse(AppHelpers.isWhitespaceCodePoint(0x2007))
        assertTrue(AppHelpers.isNonLineBreakSpace(' '.code))
        assertTrue(AppHelpers.isNonLineBreakSpace(160))
        assertFalse(AppHelpers.isNonLineBreakSpace('\n'.code))
        assertFalse(AppHelpers.isNonLineBreakSpace(0x2028))
        assertFalse(AppHelpers.isNonLineBreakSpace('a'.code))
    }

    @Test
    fun codeVerifierLengthAndCharacters() {
        // 42 characters are too few, while 44 pass, including the marks '-', '.', '_' and '~'. 129
        // characters are too many, '+' is not allowed, and null fails.
        assertFalse(AppHelpers.isValidCodeVerifier("a".repeat(42)))
        assertTrue(AppHelpers.isValidCodeVerifier("a".repeat(40) + "-._~"))
        assertFalse(AppHelpers.isValidCodeVerifier("a".repeat(129)))
        assertFalse(AppHelpers.isValidCodeVerifier("a".repeat(43) + "+"))
        assertFalse(AppHelpers.isValidCodeVerifier(null))
    }

    @Test
    fun jsonBecomesCollectionsAndBack() {
        val json = JSONObject("""{"a":1,"b":"null","d":{"e":[true,"null",[2]]},"f":"x"}""")
        val map = AppHelpers.jsonObjectToMap(json)!!
        // The string "null" is dropped from objects and from arrays, while nested objects and
        // arrays become maps and lists.
        assertEquals(mapOf("a" to 1, "d" to mapOf("e" to listOf(true, listOf(2))), "f" to "x"), map)
        assertNull(AppHelpers.jsonArrayToList(null))
        assertEquals(emptyMap<String, Any?>(), AppHelpers.jsonObjectToMap(JSONObject()))

        // Null and NaN entries are left out of the object. A null inside a list is written as the
        // string "null", and a Char becomes a one-letter string.
        val back = AppHelpers.mapToJsonObject(mapOf("a" to 1, "n" to null, "nan" to Double.NaN, "d" to mapOf("l" to listOf(1, null, "s", 'c'))))!!
        assertEquals("""{"a":1,"d":{"l":[1,"null","s","c"]}}""", back.toString())
        // Reading the list back drops that "null" entry again.
        assertEquals(listOf(1, "s", "c"), AppHelpers.jsonArrayToList(back.getJSONObject("d").getJSONArray("l")))
        assertEquals("""[{"k":"v"},[2]]""", AppHelpers.listToJsonArray(listOf(mapOf("k" to "v"), listOf(2))).toString())
    }

    @Test
    fun bankAccountIsParsedWithCheckedCodes() {
        val json = JSONObject(
            """{"id":"ba_1","account_holder_name":"Jo","account_holder_type":"individual","bank_name":"BANK",
            "country":"US","currency":"usd","fingerprint":"fp","last4":"6789","routing_number":"110000000","status":"verified"}""",
        )
        assertEquals(
            pb.d_2("ba_1", "Jo", BankAccount.Type.Individual, "BANK", "US", "usd", "fp", "6789", "110000000", BankAccount.Status.Verified),
            AppHelpers.parseBankAccount(json),
        )
        // Every field here fails its check: id "null", an unknown holder type, a three-letter
        // country, a two-letter currency and an empty status all become null.
        val odd = AppHelpers.parseBankAccount(JSONObject("""{"id":"null","account_holder_type":"trust","country":"USA","currency":"US","status":""}"""))
        assertEquals(pb.d_2(null, null, null, null, null, null, null, null, null, null), odd)
        // nullIfEmpty does not trim, so a single space survives.
        assertEquals(" ", AppHelpers.nullIfEmpty(" "))
        assertNull(AppHelpers.optNonEmptyString("id", null))
    }

    @Test
    fun intentsAreRoutedByKind() {
        val payment = pb.A0_2(null, null, "secret", "https://return", "card")
        val setup = stripemodels.SetupIntentModel(listOf("card"), false)
        // Payment intents use request code 50000 and expose their return URL as the deep link.
        // Setup intents use 50001 and have no deep link.
        assertEquals(50000, AppHelpers.intentRequestCode(payment))
        assertEquals("https://return", AppHelpers.getDeepLinkUrl(payment))
        assertEquals(50001, AppHelpers.intentRequestCode(setup))
        assertNull(AppHelpers.getDeepLinkUrl(setup))
    }

    @Test
    fun fourCountriesFromTheCurrentLocale() {
        // The default locale is global, so it is saved and then restored in finally.
        val saved = Locale.getDefault()
        try {
            Locale.setDefault(Locale.UK)
            assertTrue(AppHelpers.isSepaCountry())
            Locale.setDefault(Locale.GERMANY)
            assertFalse(AppHelpers.isSepaCountry())
        } finally {
            Locale.setDefault(saved)
        }
    }

    /**
     * Pairs a type case with its payload.
     */
    private fun v(case: I8.ValueTypeCase, value: Any?) = I0_2(case, value)

    @Test
    fun firestoreValuesAreWrittenAsIndexEntries() {
        val writer = o6.b_2()
        val value = v(MAP_VALUE, MapValue(linkedMapOf(
            "n" to v(NULL_VALUE, null), "b" to v(BOOLEAN_VALUE, true), "i" to v(INTEGER_VALUE, 3L),
            "d" to v(DOUBLE_VALUE, -0.0), "nan" to v(DOUBLE_VALUE, Double.NaN), "t" to v(TIMESTAMP_VALUE, Timestamp(7, 9)),
            "s" to v(STRING_VALUE, "x"), "y" to v(BYTES_VALUE, byteArrayOf(1)),
            "r" to v(REFERENCE_VALUE, "projects/p/databases/d/documents/c/doc"),
            "g" to v(GEO_POINT_VALUE, I8.LatLng(1.5, 2.5)), "a" to v(ARRAY_VALUE, ArrayValue(listOf(v(INTEGER_VALUE, 1L)))),
        )))
        // A map writes its marker, then each entry in insertion order as the key's string record
        // followed by the value's record, then a final 2.
        AppHelpers.writeFirestoreValue(value, writer)
        // Integers are written as doubles (3 becomes 3.0), -0.0 as 0.0, and NaN as its marker
        // alone. A 2 follows string values, bytes, the array and the map, but never keys. A
        // reference keeps only the segments after documents, each written as 60 plus the segment.
        assertEquals(listOf<Any>(
            55L, 25L, "n", 5L, 25L, "b", 10L, 1L, 25L, "i", 15L, 3.0, 25L, "d", 15L, 0.0, 25L, "nan", 13L,
            25L, "t", 20L, 7L, 9L, 25L, "s", 25L, "x", 2L, 25L, "y", 30L, listOf<Byte>(1), 2L,
            25L, "r", 37L, 60L, "c", 60L, "doc", 25L, "g", 45L, 1.5, 2.5, 25L, "a", 50L, 15L, 1.0, 2L, 2L,
        ), writer.written)
    }

    @Test
    fun firestoreMarkerMapsAndUnknownKinds() {
        val max = o6.b_2()
        // A map whose __type__ is l8.s_2.d writes Int.MAX_VALUE alone and ignores its other
        // entries.
        AppHelpers.writeFirestoreValue(v(MAP_VALUE, MapValue(mapOf("__type__" to l8.s_2.d, "x" to v(NULL_VALUE, null)))), max)
        assertEquals(listOf<Any>(Int.MAX_VALUE.toLong()), max.written)

        val vector = o6.b_2()
        val values = v(ARRAY_VALUE, ArrayValue(listOf(v(DOUBLE_VALUE, 0.5), v(DOUBLE_VALUE, 1.5))))
        // A __vector__ map writes 53 and its element count (15, 2), then only its value entry,
        // with no trailing 2 of its own.
        AppHelpers.writeFirestoreValue(v(MAP_VALUE, MapValue(mapOf("__type__" to v(STRING_VALUE, "__vector__"), "value" to values))), vector)
        assertEquals(listOf<Any>(53L, 15L, 2L, 25L, "value", 50L, 15L, 0.5, 15L, 1.5, 2L), vector.written)

        val error = runCatching { AppHelpers.writeFirestoreValue(v(VALUETYPE_NOT_SET, null), o6.b_2()) }.exceptionOrNull()
        // A value with no type set is rejected, and the message names its case.
        assertEquals("unknown index value type VALUETYPE_NOT_SET", (error as IllegalArgumentException).message)
    }

    /** "hello" over "world": characters 10 wide, lines 20 high; rectangles are moved by (-100, 0). */
    private fun field(text: String = "hello\nworld") = N.f0_2().apply {
        layout = N.f0_2.Layout(V0.L_2(V0.p_2(text, 10f, 20f)))
        coordinates = N.f0_2.Coordinates { g5.d_2.d(-100f, 0f) }
    }

    @Test
    fun rectanglesHitTextRanges() {
        val state = field()
        val first = AppHelpers.getRangeForRect(state, r0.c_2(110f, 0f, 130f, 10f), 0)
        assertEquals(V0.F_2.b(1, 3), first)
        assertEquals(V0.F_2.b(1, 11), AppHelpers.getSelectionRange(state, r0.c_2(110f, 0f, 130f, 10f), r0.c_2(130f, 20f, 150f, 30f), 0))
        assertEquals(V0.F_2.b(1, 11), AppHelpers.getSelectionRange(state, r0.c_2(130f, 20f, 150f, 30f), r0.c_2(110f, 0f, 130f, 10f), 0))
        // A zero-width start rectangle hits nothing, so V0.N_2.b comes back.
        assertEquals(V0.N_2.b, AppHelpers.getSelectionRange(state, r0.c_2(110f, 0f, 110f, 10f), r0.c_2(130f, 20f, 150f, 30f), 0))
        // A field with no layout gives the same result.
        assertEquals(V0.N_2.b, AppHelpers.getRangeForRect(N.f0_2(), r0.c_2(0f, 0f, 10f, 10f), 0))
    }

    @Test
    fun runBoundariesAndLinesNearAPosition() {
        val mixed = V0.L_2(V0.p_2("ab\u05d0\u05d1 c", 10f, 20f))
        // A run changes at offset 2, where the escaped characters start. Offsets 0 and 1 sit
        // inside the first run.
        assertTrue(AppHelpers.isBidiRunBoundary(mixed, 2))
        assertFalse(AppHelpers.isBidiRunBoundary(mixed, 1))
        assertFalse(AppHelpers.isBidiRunBoundary(mixed, 0))

        val paragraph = V0.p_2("hello\nworld", 10f, 20f)
        val margin = L0.e1_2 { 8f }
        assertEquals(1, AppHelpers.getLineForPosition(paragraph, g5.d_2.d(-8f, 30f), margin))
        // Without a margin the same point misses.
        assertEquals(-1, AppHelpers.getLineForPosition(paragraph, g5.d_2.d(-8f, 30f), null))
        // x 59 is 9 past the 50-wide "hello", beyond the margin of 8.
        assertEquals(-1, AppHelpers.getLineForPosition(paragraph, g5.d_2.d(59f, 10f), margin))
    }

    @Test
    fun waitsForAFreshSecondaryPress() {
        val scope = E0.M_2()
        val fresh = E0.v_2(0L, true, false)
        scope.send(E0.m(1, listOf(E0.v_2(0L, true, false))))
        scope.send(E0.m(2, listOf(E0.v_2(0L, true, true))))
        scope.send(E0.m(2, listOf(fresh)))
        // The first event has kind 1, and the second's change has its third flag set, so both are
        // skipped. The third event's change is returned as the very same instance.
        assertSame(fresh, runBlocking { AppHelpers.awaitSecondaryPress(scope) })
    }

    @Test
    fun confirmationDialogHandsOutItsClicksAndSkipsWhenUnchanged() {
        val composer = Composer()
        val heard = ArrayList<String>()
        val description = object : Va.u_2 {}
        val confirm = { heard.add("confirm"); Unit }
        val dismiss = { heard.add("dismiss"); Unit }
        AppHelpers.ConfirmationDialog(description, confirm, dismiss, composer, 0)
        val dialog = composer.nodes.first { it.name == "S.e0_2.a" }
        // dismiss is the dialog's own first argument, beside the button that also calls it.
        assertEquals(listOf(dismiss, M.RoundedShape(8), Ya.b_2().b), listOf(dialog.args[0], dialog.args[6], dialog.args[7]))
        // The button nodes of kind 2 and 3 carry confirm and dismiss, in that order.
        for (kind in 2..3) (composer.nodes.first { it.name == "Sb.o_2" && it.args[0] == kind }.args[1] as () -> Unit)()
        assertEquals(listOf("confirm", "dismiss"), heard)
        assertTrue(composer.nodes.any { it.name == "Ba.d_2" && it.args[0] === description })

        // Recomposing with the same description and callbacks skips the body, so nothing new is
        // emitted.
        composer.recompose()
        AppHelpers.ConfirmationDialog(description, confirm, dismiss, composer, 0)
        assertTrue(composer.nodes.isEmpty())
    }

    @Test
    fun containerEmitsOneNodeAroundItsContent() {
        val composer = Composer()
        val modifier = modifier.Element("m", emptyList())
        val content = h0.s_2(1, { c: Composer, _: Int -> c.emit("Text", "inside") })
        AppHelpers.ContentContainer(modifier, content, composer, 0)
        val node = composer.nodes[0].args[0] as K0.UiNode
        // The single node uses R.I_2.a as its measure policy and keeps the caller's modifier, and
        // the content's text appears inside it.
        assertEquals(listOf(R.I_2.a, modifier), listOf(node.measurePolicy, node.modifier))
        assertEquals(listOf("inside"), composer.texts)
    }

    @Test
    fun nullableEquals() {
        // Two nulls are equal, but a value and null are not.
        assertTrue(AppHelpers.equalsNullable(null, null))
        assertFalse(AppHelpers.equalsNullable("a", null))
        assertTrue(AppHelpers.equalsNullable("a", "a"))
    }
}
