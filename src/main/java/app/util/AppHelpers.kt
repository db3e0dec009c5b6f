/*
 * Gathers unrelated static helpers in the companion object of an abstract class. They cover
 * byte-order reads and writes of ints and longs, focus-search geometry between rectangles, and
 * recursive conversion between org.json values and Kotlin maps and lists. They also cover parsing
 * of Stripe bank-account JSON and Firebase Storage metadata, several Compose UI functions, Flutter
 * channel registration, a Firestore value encoder, a code-verifier check with its SHA-256
 * challenge, Bundle building and emoji font lookup. Several helpers lean on each other: beamBeats
 * uses beamsOverlap and getDirectionalGap, the JSON converters recurse into one another,
 * getSelectionRange calls getRangeForRect for each end, divideHalf repacks through packFloats and
 * createCodeChallenge checks isValidCodeVerifier first. The only shared mutable state is
 * dynamiteThread and dynamiteClassLoader, filled on demand by the synchronized
 * getDynamiteClassLoader.
 */
package app.util

import E0.M_2
import E0.v_2
import L0.e1_2
import L0.w0_2
import N.d0_2
import N.f0_2
import S.Z1_2
import S.e0_2
import S.j2_2
import S.x_2
import Sb.o_2
import V0.J_2
import V0.L_2
import V0.N_2
import V0.p_2
import Va.u_2
import Z.B_2
import Z.F_2
import a1.H_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.Base64
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import android.view.View
import android.window.BackEvent
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.compose.lambda.SwitchLambda2
import com.google.firebase.storage.StorageMetadata
import com.stripe.android.model.BankAccount
import com.stripe.android.model.StripeIntent
import composestate.MutableValueState
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pb.A0_2
import pb.Z0_2
import xd.Q_2
import xd.o0_2
import yc.H1_2
import yc.P_2
import yc.k0_2
import yc.m0_2
import yc.n0_2
import yc.q0_2
import z8.z_2
import java.io.Serializable
import java.security.MessageDigest
import java.util.Collections
import java.util.Objects

/**
 * Subclasses implement ea.b_2 through this class; no helper in the companion calls any of the four
 * abstract members.
 */
abstract class AppHelpers : ea.b_2 {

    abstract fun onFontFailed(reason: Int)
    abstract fun onFontLoaded(typeface: Typeface, flag: Boolean)
    abstract fun handle(event: J0.h_2): Any
    abstract fun canHandle(event: J0.h_2): Boolean

    companion object {
        /**
         * Hit-tests a rectangle against the current text layout and returns the packed text range
         * that granularity selects; getSelectionRange calls it once for each end of a selection.
         */
        @JvmStatic
        fun getRangeForRect(state: f0_2, rect: r0.c_2, granularity: Int): Long {
            val textLayoutData = state.d()
            val multiParagraph: p_2? = textLayoutData?.a?.b
            val coordinates = state.c()
            val strategy = J_2.b

            // Without a laid-out paragraph or layout coordinates there is nothing to test against,
            // so N_2.b comes back; getSelectionRange checks results with N_2.b(range) and passes
            // this value on.
            if (multiParagraph == null || coordinates == null) {
                return N_2.b
            }
            val bounds = rect.j(coordinates.K(0L))
            return multiParagraph.f(bounds, granularity, strategy)
        }

        /**
         * A0_2 intents get 50000 and every other StripeIntent gets 50001; getDeepLinkUrl splits on the
         * same type.
         */
        @JvmStatic
        fun intentRequestCode(intent: StripeIntent): Int =
            if (intent is A0_2) 50000 else 50001

        /**
         * Stores value in four bytes at offset, most significant first. Example: 0x01020304 at
         * offset 0 gives bytes 01 02 03 04, and toByte keeps only the low eight bits of each
         * shifted value. offset through offset + 3 must lie inside arr, or
         * ArrayIndexOutOfBoundsException is thrown after the earlier bytes are already written.
         */
        @JvmStatic
        fun writeIntBigEndian(arr: ByteArray, value: Int, offset: Int) {
            arr[offset] = (value ushr 24).toByte()
            arr[offset + 1] = (value ushr 16).toByte()
            arr[offset + 2] = (value ushr 8).toByte()
            arr[offset + 3] = value.toByte()
        }

        /**
         * Mirror of writeIntBigEndian with the least significant byte first: 0x01020304 gives
         * bytes 04 03 02 01. The same bounds rule applies to offset through offset + 3.
         */
        @JvmStatic
        fun writeIntLittleEndian(arr: ByteArray, value: Int, offset: Int) {
            arr[offset] = value.toByte()
            arr[offset + 1] = (value ushr 8).toByte()
            arr[offset + 2] = (value ushr 16).toByte()
            arr[offset + 3] = (value ushr 24).toByte()
        }

        /**
         * Decides whether rect2 lies in the given direction from rect, with rect as the source.
         * Its leading edge must pass rect2's matching edge, and rect must not already reach beyond
         * rect2 on the far side. Example for FOCUS_LEFT: rect spanning 100..200 and rect2 spanning
         * 0..50 give 200 > 50 and 100 > 0, so true; rect2 spanning 150..250 gives false. Any other
         * direction constant throws IllegalArgumentException.
         */
        @JvmStatic
        fun isFocusCandidate(direction: Int, rect: Rect, rect2: Rect): Boolean =
            when (direction) {
                View.FOCUS_LEFT -> (rect.right > rect2.right || rect.left >= rect2.right) &&
                    rect.left > rect2.left
                View.FOCUS_UP -> (rect.bottom > rect2.bottom || rect.top >= rect2.bottom) &&
                    rect.top > rect2.top
                View.FOCUS_RIGHT -> (rect.left < rect2.left || rect.right <= rect2.left) &&
                    rect.right < rect2.right
                View.FOCUS_DOWN -> (rect.top < rect2.top || rect.bottom <= rect2.top) &&
                    rect.bottom < rect2.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }

        /**
         * Reads the country of c1.c_2.a.H().a().a and tests it against four fixed two-letter
         * codes. The match is exact and case-sensitive, so a lowercase "gb" gives false.
         */
        @JvmStatic
        fun isSepaCountry(): Boolean {
            val sepaCountries = setOf(
                "GB", "ES", "FR",
                "IT"
            )

            val country = c1.c_2.a.H().a().a.country

            return sepaCountries.contains(country)
        }

        /**
         * True for exactly the seven punctuation general categories that Character.getType
         * reports. Symbols such as '$' (currency symbol) or '+' (math symbol) fall in other
         * categories and give false.
         */
        @JvmStatic
        fun isPunctuationCodePoint(codePoint: Int): Boolean {
            return when (Character.getType(codePoint)) {
                Character.CONNECTOR_PUNCTUATION.toInt(),
                Character.DASH_PUNCTUATION.toInt(),
                Character.START_PUNCTUATION.toInt(),
                Character.END_PUNCTUATION.toInt(),
                Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
                Character.FINAL_QUOTE_PUNCTUATION.toInt(),
                Character.OTHER_PUNCTUATION.toInt() -> true
                else -> false
            }
        }

        /**
         * Accepts a verifier of 43 to 128 characters, inclusive, made only of ASCII letters,
         * digits and the four marks - . _ ~. Example: 43 'a' characters pass, 42 fail on length,
         * and 43 characters with one '+' fail the regex. createCodeChallenge refuses anything this
         * returns false for.
         */
        @JvmStatic
        fun isValidCodeVerifier(codeVerifier: String?): Boolean {
            if (codeVerifier == null || codeVerifier.isEmpty() || codeVerifier.length < 43
                || codeVerifier.length > 128
            ) {
                return false
            }

            // Regex.matches already requires the whole string to match, so the anchors only
            // restate that. The length check above has already ruled out empty input.
            val regex: Regex = "^[-._~A-Za-z0-9]+$".toRegex()
            return regex.matches(codeVerifier)
        }

        /**
         * Extends Character.isWhitespace with code point 160, which that method does not accept;
         * isNonLineBreakSpace builds on this test.
         */
        @JvmStatic
        fun isWhitespaceCodePoint(codePoint: Int): Boolean {
            if (Character.isWhitespace(codePoint)) {
                return true
            }
            if (codePoint == 160) {
                return true
            }
            return false
        }

        /**
         * Keeps the whitespace from isWhitespaceCodePoint that does not end a line, removing the
         * line and paragraph separator categories and '\n'. Example: ' ' and '\t' give true and
         * U+2028 gives false. Non-whitespace such as 'a' returns false before the type check runs.
         */
        @JvmStatic
        fun isNonLineBreakSpace(codePoint: Int): Boolean {
            if (isWhitespaceCodePoint(codePoint)) {
                return when (Character.getType(codePoint)) {
                    Character.LINE_SEPARATOR.toInt(), Character.PARAGRAPH_SEPARATOR.toInt() -> false
                    else -> when (codePoint) {
                        '\n'.code -> false
                        else -> true
                    }
                }
            }
            return false
        }

        /**
         * Converts a JSONArray into an ArrayList, recursing through jsonArrayToList and
         * jsonObjectToMap so nested arrays become lists and nested objects become maps; null input
         * gives null. Entries equal to the string "null" are dropped rather than kept as null, so
         * the list can be shorter than the array: ["a", "null", 1] gives [a, 1].
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun jsonArrayToList(array: JSONArray?): ArrayList<Any?>? {
            if (array == null) {
                return null
            }
            // An empty array gives IntRange(0, -1), which is empty, so the result is an empty
            // list, not null.
            val indices: IntRange = IntRange(0, array.length() - 1)
            val items: List<Any?> = indices.map { i -> array.get(i) }

            val list = ArrayList<Any?>()
            for (item in items) {
                var value = item
                // Nested containers are converted before the null check and their conversion of a
                // non-null input is non-null, so a nested array or object is kept even when empty.
                if (value is JSONArray) {
                    value = jsonArrayToList(value)
                } else if (value is JSONObject) {
                    value = jsonObjectToMap(value)
                } else if (value == "null") {
                    value = null
                }

                if (value != null) {
                    list.add(value)
                }
            }
            return list
        }

        /**
         * Converts a JSONObject into a map by walking names() and recursing into nested objects
         * and arrays through jsonObjectToMap and jsonArrayToList; null input gives null. Keys
         * whose value is null or the string "null" are left out. Other values such as numbers and
         * booleans are stored as opt returns them.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun jsonObjectToMap(jsonObj: JSONObject?): Map<String, Any?>? {
            if (jsonObj == null) {
                return null
            }
            // names() returns null for an object with no keys. The empty JSONArray stands in so
            // the loop runs zero times and an empty map comes back.
            val jsonObjectNames = jsonObj.names() ?: JSONArray()
            val indices: IntRange = IntRange(0, jsonObjectNames.length() - 1)
            val keys: List<String> = indices.map { i ->
                jsonObjectNames.getString(i)
            }

            // The map is rebuilt with + for each key, and its iteration order follows the order of
            // names().
            var map: Map<String, Any?> = mapOf()
            for (key in keys) {
                val value = jsonObj.opt(key)
                if (value == null || value == "null") {
                    continue
                }

                var converted: Any? = value
                if (converted is JSONObject) {
                    converted = jsonObjectToMap(converted)
                } else if (converted is JSONArray) {
                    converted = jsonArrayToList(converted)
                }
                map = map + (key to converted)
            }
            return map
        }

        /**
         * Converts a list into a JSONArray, turning maps into objects and lists into arrays
         * through mapToJsonObject and listToJsonArray. Numbers and booleans are kept, and
         * everything else is stored as its toString(). A null item becomes the string "null",
         * which jsonArrayToList drops on the way back: [1, null] turns into [1,"null"] and then
         * back into [1].
         */
        @JvmStatic
        fun listToJsonArray(list: List<*>?): JSONArray? {
            if (list == null) {
                return null
            }
            val jsonArray = JSONArray()

            for (item in list) {
                val res = when (item) {
                    is Map<*, *> -> mapToJsonObject(item)
                    is List<*> -> listToJsonArray(item)
                    is Number, is Boolean -> item
                    else -> item.toString()
                }
                jsonArray.put(res)
            }
            return jsonArray
        }

        /**
         * Reads four bytes at offset as a little-endian Int. The lower three bytes are masked with
         * 0xff because toInt sign-extends; the top byte needs no mask since shl 24 pushes the
         * extended bits out. Example: bytes FF 00 00 00 give 255, and 00 00 00 80 give
         * Int.MIN_VALUE.
         */
        @JvmStatic
        fun readIntLittleEndian(arr: ByteArray, offset: Int): Int {
            return (arr[offset + 3].toInt() shl 24 or
                (arr[offset + 2].toInt() and 0xff shl 16) or
                (arr[offset + 1].toInt() and 0xff shl 8) or
                (arr[offset].toInt() and 0xff)
                )
        }

        /**
         * Reads eight bytes at offset as a little-endian Long: the first four form the low word
         * and the next four the high word. Both ints are masked with 4294967295L so a negative low
         * word does not fill the high 32 bits with ones. Low -1 with high 0 gives 4294967295, not
         * -1.
         */
        @JvmStatic
        fun readLongLittleEndian(arr: ByteArray, offset: Int): Long {
            val low: Int = readIntLittleEndian(arr, offset)
            val high: Int = readIntLittleEndian(arr, offset + 4)
            return ((high.toLong() and 4294967295L) shl 32) or (4294967295L and low.toLong())
        }

        /**
         * Writes eight bytes at offset, high 32 bits first, so the layout is big-endian overall.
         * Example: 1L gives 00 00 00 00 00 00 00 01. The argument order here puts value before
         * arr, unlike writeIntBigEndian.
         */
        @JvmStatic
        fun writeLongBigEndian(value: Long, arr: ByteArray, offset: Int) {
            writeIntBigEndian(arr, (value ushr 32).toInt(), offset)
            writeIntBigEndian(arr, (value and 4294967295L).toInt(), offset + 4)
        }

        /**
         * Returns how far rect2 lies beyond rect in the given direction, measured from rect's
         * leading edge to rect2's facing edge and clamped at 0. Example for FOCUS_LEFT: rect.left
         * 100 and rect2.right 60 give 40; if rect2.right is 120, the difference -20 becomes 0.
         * Other directions throw IllegalArgumentException.
         */
        @JvmStatic
        fun getDirectionalGap(direction: Int, rect: Rect, rect2: Rect): Int {
            val (b1, b2) = when (direction) {
                View.FOCUS_LEFT -> rect.left to rect2.right
                View.FOCUS_UP -> rect.top to rect2.bottom
                View.FOCUS_RIGHT -> rect2.left to rect.right
                View.FOCUS_DOWN -> rect2.top to rect.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }

            return max(0, b1 - b2)
        }

        /**
         * Converts a map with String keys into a JSONObject, recursing through mapToJsonObject and
         * listToJsonArray; null input gives null. Entries with a null value are skipped. Numbers
         * and booleans are stored as they are, and anything else is stored as its toString().
         */
        @JvmStatic
        fun mapToJsonObject(map: Map<*, *>?): JSONObject? {
            if (map == null) {
                return null
            }
            val jsonObject = JSONObject()
            for (key in map.keys) {
                // The cast sits outside the try blocks, so a non-String key here throws
                // ClassCastException out of this call. Only inside a nested map is that exception
                // caught, and then the outer entry is dropped.
                val k = key as String
                val value = map.get(key) ?: continue
                // JSONObject.put throws JSONException for a double that is NaN or infinite. That
                // entry is then left out, and the rest of the map still converts.
                try {
                    when (value) {
                        is Map<*, *> -> {
                            try {
                                jsonObject.put(k, mapToJsonObject(value))
                            } catch (e: java.lang.ClassCastException) {
                                // the entry is left out
                            }
                        }
                        is List<*> -> jsonObject.put(k, listToJsonArray(value))
                        is Number, is Boolean -> jsonObject.put(k, value)
                        else -> jsonObject.put(k, value.toString())
                    }
                } catch (e: JSONException) {
                    // the entry is left out
                }
            }
            return jsonObject
        }

        /**
         * Measures the distance between the centres of rect and rect2 across the direction of
         * travel: vertical centres for FOCUS_LEFT and FOCUS_RIGHT, horizontal centres for FOCUS_UP
         * and FOCUS_DOWN. Centres use integer halves, so top 0 with height 5 gives centre 2, and
         * against top 10 with height 4 (centre 12) the result is 10.
         */
        @JvmStatic
        fun getCenterDistance(direction: Int, rect: Rect, rect2: Rect): Int {
            return when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT ->
                    abs((rect.top + rect.height() / 2) - (rect2.top + rect2.height() / 2))
                View.FOCUS_UP, View.FOCUS_DOWN ->
                    abs((rect.left + rect.width() / 2) - (rect2.left + rect2.width() / 2))
                else -> throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
        }

        /**
         * Treats null, the empty string and the literal text "null" alike and returns null for all
         * three. Any other string, including " ", is returned unchanged.
         */
        @JvmStatic
        fun nullIfEmpty(str: String?): String? =
            if (str.isNullOrEmpty() || "null" == str) null else str

        /**
         * optString gives "" for a missing key, which nullIfEmpty turns into null. Only a value of
         * exactly three characters is kept, so "usd" passes while "us" or "usdx" give null; case
         * is not checked.
         */
        @JvmStatic
        fun getCurrencyCode(jsonObject: JSONObject): String? {
            val v = nullIfEmpty(jsonObject.optString("currency"))
            return if (v?.length == 3) v else null
        }

        /**
         * A null obj makes the safe call yield null, which nullIfEmpty returns unchanged.
         */
        @JvmStatic
        fun optNonEmptyString(fieldName: String, obj: JSONObject?): String? =
            nullIfEmpty(obj?.optString(fieldName))

        /**
         * Builds a pb.d_2 from bank-account JSON, reading each field through optNonEmptyString so
         * missing, empty or "null" values become null. Holder type and status are found by
         * comparing each enum constant's a with the code, so an unknown code gives null rather
         * than an exception. The arguments are positional and must stay in pb.d_2's constructor
         * order.
         */
        @JvmStatic
        fun parseBankAccount(json: JSONObject): pb.d_2 {
            val id = optNonEmptyString("id", json)
            val accountHolderName = optNonEmptyString("account_holder_name", json)
            val accountHolderTypeCode = optNonEmptyString("account_holder_type", json)
            val accountHolderType = BankAccount.Type.values().firstOrNull { it.a == accountHolderTypeCode }
            val bankName = optNonEmptyString("bank_name", json)
            // Country is kept only when it has exactly two characters, so "US" stays and "USA"
            // becomes null.
            val country = nullIfEmpty(json.optString("country"))?.takeIf { it.length == 2 }
            val currency = getCurrencyCode(json)
            val fingerprint = optNonEmptyString("fingerprint", json)
            val last4 = optNonEmptyString("last4", json)
            val routingNumber = optNonEmptyString("routing_number", json)
            val statusCode = optNonEmptyString("status", json)
            val status = BankAccount.Status.values().firstOrNull { it.a == statusCode }
            return pb.d_2(
                id,
                accountHolderName,
                accountHolderType,
                bankName,
                country,
                currency,
                fingerprint,
                last4,
                routingNumber,
                status,
            )
        }

        /**
         * Copies StorageMetadata fields into a HashMap under fixed keys; null input gives null.
         * Optional fields are added only when present. fullPath, size, creationTimeMillis,
         * updatedTimeMillis and customMetadata are always written.
         */
        @JvmStatic
        fun storageMetadataToMap(meta: StorageMetadata?): HashMap<String, Any?>? {
            if (meta == null) {
                return null
            }

            val metaMap = HashMap<String, Any?>()
            // name is the part after the last '/': "images/a.png" gives "a.png". A path with no
            // '/' is used whole because lastIndexOf returns -1 and the substring starts at 0, and
            // an empty or missing path adds no name key.
            val path = meta.a ?: ""
            val name = if (TextUtils.isEmpty(path)) null else path.substring(
                path.lastIndexOf('/') + 1,
            )

            if (name != null) {
                metaMap["name"] = name
            }

            meta.b?.let {
                metaMap["bucket"] = it
            }
            meta.c?.let {
                metaMap["generation"] = it
            }
            meta.e?.let {
                metaMap["metadataGeneration"] = it
            }
            metaMap["fullPath"] = meta.a ?: ""
            metaMap["size"] = meta.h
            metaMap["creationTimeMillis"] = U4.n_2.U(meta.f)
            metaMap["updatedTimeMillis"] = U4.n_2.U(meta.g)

            meta.i?.let {
                metaMap["md5Hash"] = it
            }

            (meta.j.b as String?)?.let {
                metaMap["cacheControl"] = it
            }
            (meta.k.b as String?)?.let {
                metaMap["contentDisposition"] = it
            }

            (meta.l.b as String?)?.let {
                metaMap["contentEncoding"] = it
            }
            (meta.m.b as String?)?.let {
                metaMap["contentLanguage"] = it
            }
            (meta.d.b as String?)?.let {
                metaMap["contentType"] = it
            }
            val customMetadataMap = HashMap<String, String>()
            for (entryKey in (meta.n.b as Map<*, *>).keys) {
                val key = entryKey as String
                // An empty key, or a key whose value is null, is stored with "", so customMetadata
                // never holds null values.
                val value = (if (TextUtils.isEmpty(key)) null else (meta.n.b as Map<*, *>)[key] as String?) ?: ""
                customMetadataMap[key] = value
            }

            metaMap["customMetadata"] = customMetadataMap
            return metaMap
        }

        /**
         * Emits a dialog through e0_2.a with a shape from M.i_2.a(8), a container colour taken
         * from the Ya.b_2 read through Ya.f_2.e, and three lambdas built by h0.t_2.b wrapping
         * onConfirmClick, onDismissClick and description. onDismissClick is also passed first on
         * its own. composer must be non-null, or !! throws.
         */
        @JvmStatic
        fun ConfirmationDialog(
            description: u_2,
            onConfirmClick: Function0<Unit>,
            onDismissClick: Function0<Unit>,
            composer: Composer?,
            changed: Int,
        ) {
            val composerImpl = composer!!
            composerImpl.a0(-1800526534)
            // Each parameter owns three bits of dirty: 0xe for description, 0x70 for
            // onConfirmClick and 0x380 for onDismissClick. When the caller left a group at zero, f
            // or h on the composer picks the higher value (4, 32 or 256) or the lower one (2, 16
            // or 128), and that value is OR-ed in.
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.f(description)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(onConfirmClick)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.h(onDismissClick)) 256 else 128)
            }
            // 0x2db keeps bit 0 and, in each group, its lowest and highest bits (2 and 8, 16 and
            // 64, 128 and 512); 146 is 2 | 16 | 128. The body is skipped only when each group
            // holds exactly its lower value and B() returns true. Example: dirty 146 leads to S().
            // If f picked 4 for description, that group reads 0 under the mask and the dialog is
            // emitted.
            if ((dirty and 0x2db) == 146 && composerImpl.B()) {
                composerImpl.S()
            } else {
                val shape = M.i_2.a(8)
                composerImpl.Z(-2124194779)
                val colors = composerImpl.j(Ya.f_2.e) as Ya.b_2
                composerImpl.q(false)
                val containerColor = colors.b
                // The first trailing int is 0x36c30 OR-ed with onDismissClick's bits shifted down
                // by 6 into the 0xe slot, matching its first position in this call.
                e0_2.a(
                    onDismissClick,
                    h0.t_2.b(-1319508494, composerImpl, o_2(dirty, 2, onConfirmClick)),
                    null,
                    h0.t_2.b(574825392, composerImpl, o_2(dirty, 3, onDismissClick)),
                    za.f_2.c,
                    h0.t_2.b(-1825808018, composerImpl, Ba.d_2(description, dirty, 9)),
                    shape,
                    containerColor,
                    0L,
                    null,
                    composerImpl,
                    (dirty shr 6 and 0xe) or 0x36c30,
                    772,
                )
            }
            // When s() returns a scope, its d field gets an Aa.j_2 holding the same three
            // arguments and the original changed; with no scope the method simply returns.
            val scope = composerImpl.s() ?: return
            scope.d = Aa.j_2(changed, 27, description, onConfirmClick, onDismissClick)
        }

        /**
         * Registers handlers on five Flutter channel names under one SslCertificate prefix, all
         * sharing one codec. With api present, each channel gets Q_2(api, n) with n from 0 to 4 in
         * the order getIssuedBy, getIssuedTo, getValidNotAfterMsSinceEpoch,
         * getValidNotBeforeMsSinceEpoch, getX509Certificate. With api null, each gets null. The
         * index passed to Q_2 is the only thing telling the five handlers apart here.
         */
        @JvmStatic
        fun setUpSslCertificateHandlers(binaryMessenger: messaging.Messenger, api: o0_2?) {
            // The codec is api.a.o() when api and that chain yield a value, otherwise
            // unnamed.f_2(1).
            val codec: messaging.MessageCodec = api?.a?.o() ?: unnamed.f_2(1)
            run {
                val channel = z_2(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedBy",
                    codec,
                    null,
                    27,
                )
                if (api != null) {
                    channel.V(Q_2(api, 0))
                } else {
                    channel.V(null)
                }
            }
            run {
                val channel = z_2(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedTo",
                    codec,
                    null,
                    27,
                )
                if (api != null) {
                    channel.V(Q_2(api, 1))
                } else {
                    channel.V(null)
                }
            }
            run {
                val channel = z_2(
                    binaryMessenger,
                    ("dev.flutter.pigeon.webview_flutter_android" +
                        ".SslCertificate.getValidNotAfterMsSinceEpoch"),
                    codec,
                    null,
                    27,
                )
                if (api != null) {
                    channel.V(Q_2(api, 2))
                } else {
                    channel.V(null)
                }
            }
            run {
                val channel = z_2(
                    binaryMessenger,
                    ("dev.flutter.pigeon.webview_flutter_android" +
                        ".SslCertificate.getValidNotBeforeMsSinceEpoch"),
                    codec,
                    null,
                    27,
                )
                if (api != null) {
                    channel.V(Q_2(api, 3))
                } else {
                    channel.V(null)
                }
            }
            run {
                val channel = z_2(
                    binaryMessenger,
                    ("dev.flutter.pigeon.webview_flutter_android" +
                        ".SslCertificate.getX509Certificate"),
                    codec,
                    null,
                    27,
                )
                if (api != null) {
                    channel.V(Q_2(api, 4))
                } else {
                    channel.V(null)
                }
            }
        }

        /**
         * Builds an h1.e_2 from the display density and the configuration's font scale. The third
         * argument is i1.b_2.a(fontScale) when that is non-null, otherwise a new
         * h1.n_2(fontScale).
         */
        @JvmStatic
        fun createDensity(context: Context): h1.e_2 {
            val fontScale = context.getResources().getConfiguration().fontScale
            return h1.e_2(
                context.getResources().getDisplayMetrics().density,
                fontScale,
                i1.b_2.a(fontScale) ?: h1.n_2(fontScale)
            )
        }

        // Writes the index encoding of a Firestore value.
        @JvmStatic
        fun writeFirestoreValue(value: I8.I0_2, writer: o6.b_2) {
            // Switches on the ordinal that A.l_2.e gives for value.P(), from 0 to 10. Anything
            // else throws IllegalArgumentException naming the type through B.y_2.t. Each case
            // writes a leading tag number with Z before its payload, and strings, bytes, arrays
            // and plain maps end with Z(2L).
            when (A.l_2.e(value.P())) {
                0 -> {
                    writer.Z(5)
                }
                1 -> {
                    writer.Z(10)
                    writer.Z(if (value.F()) 1L else 0L)
                }
                2 -> {
                    // Cases 2 and 3 share tag 15 and write the number as a double, so an integer 3
                    // and a double 3.0 produce the same output.
                    writer.Z(15)
                    writer.X(value.K().toDouble())
                }
                3 -> {
                    val d = value.I()
                    // NaN gets its own tag 13 and no payload, instead of tag 15.
                    if (d.isNaN()) {
                        writer.Z(13)
                    } else {
                        writer.Z(15)
                        // In Kotlin, == on Double compares numerically, so this branch is also
                        // taken for 0.0; both zeros reach the writer as 0.0.
                        if (d == -0.0) {
                            // -0.0 and 0.0 are encoded alike
                            writer.X(0.0)
                        } else {
                            writer.X(d)
                        }
                    }
                }
                4 -> {
                    val timestamp = value.O()
                    // timestamp.x() is written before timestamp.w() after tag 20; swapping them
                    // would change the encoding.
                    writer.Z(20)
                    writer.Z(timestamp.x())
                    writer.Z(timestamp.w())
                }
                5 -> {
                    val str = value.N()
                    writer.Z(25)
                    writer.a0(str)
                    writer.Z(2L)
                }
                6 -> {
                    val bytes = value.G()
                    writer.Z(30)
                    writer.W(bytes)
                    writer.Z(2L)
                }
                7 -> {
                    val referencePath = value.M()
                    writer.Z(37)
                    val ref = l8.p_2.l(referencePath)
                    // Segments before index 5 of the parsed reference path are skipped, and each
                    // later segment is written as tag 60 plus its text. A path with five or fewer
                    // segments writes only tag 37.
                    for (i in 5 until ref.a.size) {
                        val part: String = ref.g(i)
                        writer.Z(60)
                        writer.a0(part)
                    }
                }
                8 -> {
                    val latLng = value.J()
                    writer.Z(45)
                    writer.X(latLng.w())
                    writer.X(latLng.x())
                }
                9 -> {
                    val values = value.E()
                    writer.Z(50)
                    // Elements are encoded in order through this same method, so nested arrays and
                    // maps recurse.
                    for (o in values.a()) {
                        writeFirestoreValue(o as I8.I0_2, writer)
                    }
                    writer.Z(2L)
                }
                10 -> {
                    // A map whose __type__ entry equals l8.s_2.d is written as the single value
                    // Int.MAX_VALUE, with no terminator.
                    if (l8.s_2.d == value.L().w()["__type__"]) {
                        writer.Z(Int.MAX_VALUE)
                        return
                    }
                    // Maps accepted by l8.s_2.j are written as tag 53, then tag 15 with y() of the
                    // "value" entry's array, then tag 25 with the key "value" and the encoded
                    // value itself. They too end without the Z(2L) terminator.
                    if (l8.s_2.j(value)) {
                        val map = value.L().w()
                        writer.Z(53)
                        val adjustedValue = (map["value"] as I8.I0_2).E().y()
                        writer.Z(15)
                        writer.Z(adjustedValue)
                        writer.Z(25)
                        writer.a0("value")
                        writeFirestoreValue(map["value"] as I8.I0_2, writer)
                        return
                    }
                    val m = value.L()
                    writer.Z(55)
                    // Other maps write tag 25 and the key before each value, in the iteration
                    // order of w(), and close with Z(2L).
                    for ((key, entryValue) in m.w()) {
                        writer.Z(25)
                        writer.a0(key as String)
                        writeFirestoreValue(entryValue as I8.I0_2, writer)
                    }
                    writer.Z(2L)
                }
                else -> throw IllegalArgumentException(
                    "unknown index value type ${B.y_2.t(value.P())}"
                )
            }
        }

        /**
         * Shows the text "Editing " joined to U4.j_2.D(paymentMethod, resources) through j2_2.b,
         * with modifier passed through layout.a_2.i(modifier, 16). Uses the same dirty-bit scheme
         * as ConfirmationDialog: 0xe for paymentMethod and 0x70 for modifier, set by f to 4 or 2
         * and 32 or 16 when the caller left them zero.
         */
        @JvmStatic
        fun EditingPaymentMethod(paymentMethod: Z0_2, modifier: l0.p_2, composer: Composer?, changed: Int) {
            val composerImpl = composer!!
            composerImpl.a0(-889286102)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.f(paymentMethod)) 4 else 2) or changed
            } else {
                changed
            }
            val dirtyWithModifier = if ((changed and 0x70) == 0) {
                dirty or (if (composerImpl.f(modifier)) 32 else 16)
            } else {
                dirty
            }
            // 0x5b keeps bit 0 plus bits 2 and 8 and bits 16 and 64, and 18 is 2 | 16. Only when
            // both parameters hold their lower value and B() is true does S() run instead of
            // emitting the text.
            if ((dirtyWithModifier and 0x5b) == 18 && composerImpl.B()) {
                composerImpl.S()
            } else {
                val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
                val resources = context.getResources()
                j2_2.b(
                    Q.i_2.j("Editing ", U4.j_2.D(paymentMethod, resources)),
                    androidx.compose.foundation.layout.a_2.i(modifier, 16),
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composerImpl,
                    0,
                    0,
                    131068,
                )
            }
            // The lambda stored in scope.d is SwitchLambda2 with the same arguments, changed and
            // the constant 20.
            val scope = composerImpl.s() ?: return
            scope.d = SwitchLambda2(paymentMethod, modifier, changed, 20)
        }

        // Android Dynamite
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * Thread whose context class loader fills dynamiteClassLoader. It is found or created once
         * by findGmsDynamiteThread and then reused, even when reading its loader gives null.
         */
        @JvmField
        var dynamiteThread: Thread? = null

        /**
         * Returns the cached class loader, or on first use finds or creates the GmsDynamite thread
         * and takes its context class loader. Calls to this method run one at a time. Once
         * dynamiteClassLoader is non-null, later calls return it without touching any thread.
         */
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? =
            if (dynamiteClassLoader == null) {
                val thread = if (dynamiteThread != null) {
                    dynamiteThread
                } else {
                    // The search starts from the thread group of the main looper's thread; if that
                    // group is null, dynamiteThread stays null and so does the result.
                    val threadGroup = Looper.getMainLooper().thread.threadGroup
                    dynamiteThread = threadGroup?.let {
                        synchronized(Void::class.java) {
                            findGmsDynamiteThread(it)
                        }
                    }
                    dynamiteThread
                }

                if (thread != null) {
                    // If reading the context loader throws SecurityException, a warning is logged
                    // and dynamiteClassLoader stays null, so the next call tries again with the
                    // cached thread.
                    synchronized(thread) {
                        try {
                            dynamiteClassLoader = thread.contextClassLoader
                        } catch (e: SecurityException) {
                            Log.w(
                                "DynamiteLoaderV2CL",
                                "Failed to get thread context classloader ${e.message}"
                            )
                        }
                    }
                }

                dynamiteClassLoader
            } else {
                dynamiteClassLoader
            }

        /**
         * Looks among the child groups of threadGroup for one named dynamiteLoader, creating it
         * under threadGroup when missing, then returns that group's thread named GmsDynamite if
         * there is one. Otherwise a thread is made by q6.e_2 in that group, given a null context
         * class loader and started. A SecurityException during the search or creation logs a
         * warning and returns null.
         */
        private fun findGmsDynamiteThread(threadGroup: ThreadGroup): Thread? {
            val tg: ThreadGroup
            try {
                val countGroup: Int = threadGroup.activeGroupCount()
                val threadGroups = arrayOfNulls<ThreadGroup>(countGroup)
                threadGroup.enumerate(threadGroups)

                // The group is matched by exact name; when none matches, a new group with that
                // name is created under threadGroup and searched instead.
                tg = threadGroups.find {
                    "dynamiteLoader" == it!!.name
                } ?: ThreadGroup(threadGroup, "dynamiteLoader")

                val threadCount: Int = tg.activeCount()
                val threads = arrayOfNulls<Thread>(threadCount)

                tg.enumerate(threads)

                val existing = threads.find {
                    "GmsDynamite" == it!!.name
                }
                if (existing != null) {
                    return existing
                }
            } catch (e: SecurityException) {
                Log.w(
                    "DynamiteLoaderV2CL",
                    "Failed to enumerate thread/threadgroup ${e.message}"
                )
                return null
            }

            val result: Thread
            try {
                result = q6.e_2(tg, "GmsDynamite")
            } catch (e: SecurityException) {
                Log.w(
                    "DynamiteLoaderV2CL",
                    "Failed to enumerate thread/threadgroup ${e.message}"
                )
                return null
            }
            try {
                result.contextClassLoader = null
                result.start()
            } catch (e: SecurityException) {
                // the created thread is still returned
                Log.w(
                    "DynamiteLoaderV2CL",
                    "Failed to enumerate thread/threadgroup ${e.message}"
                )
            }
            return result
        }

        /**
         * Copies the values of a platform [BackEvent]; the frame time is only read on API 36 and above.
         */
        @JvmStatic
        fun toBackEventCompat(backEvent: BackEvent): F3.b_2 {
            return F3.b_2(
                backEvent.swipeEdge,
                backEvent.progress,
                backEvent.touchX,
                backEvent.touchY,
                if (Build.VERSION.SDK_INT >= 36) {
                    backEvent.frameTimeMillis
                } else {
                    0L
                }
            )
        }

        /**
         * Builds the supporting text for U4.j_2.f from the error in controller.k: with an error,
         * the text comes from c_2.M with the error's format arguments or from c_2.L without them.
         * Without an error, the text stays null. A content lambda m0_2 is passed alongside.
         */
        @JvmStatic
        fun PhoneNumberSupportingText(
            enabled: Boolean,
            phoneNumberController: k0_2,
            requestFocus: Boolean,
            imeAction: Int,
            composer: Composer?,
            changed: Int,
        ) {
            val composerImpl = composer!!
            composerImpl.a0(655524875)
            val error = B_2.f(phoneNumberController.k, null, null, composerImpl, 56, 2).value as P_2?
            composerImpl.Z(-350832715)

            var text: String? = null
            if (error != null) {
                composerImpl.Z(-350832686)
                val resId = error.a
                val formatArgs = error.b
                // A copy of formatArgs is passed, so the array held by the error is not handed
                // out. When formatArgs is null, or M yields null, the text comes from L with the
                // resource id alone.
                if (formatArgs != null) {
                    text = com.bumptech.glide.c_2.M(resId, formatArgs.copyOf(), composerImpl)
                }
                composerImpl.q(false)
                if (text == null) {
                    text = com.bumptech.glide.c_2.L(resId, composerImpl)
                }
            }
            composerImpl.q(false)
            U4.j_2.f(
                null,
                text,
                null,
                h0.t_2.b(
                    354183778,
                    composerImpl,
                    m0_2(enabled, phoneNumberController, requestFocus, imeAction, changed, 0)
                ),
                composerImpl,
                (changed shr 6 and 0xe) or 0xc00,
                4,
            )
            // The lambda stored in scope.d is m0_2 with the same arguments and a last argument of
            // 1, where the content lambda above uses 0.
            val scope = composerImpl.s() ?: return
            scope.d = m0_2(enabled, phoneNumberController, requestFocus, imeAction, changed, 1)
        }

        /**
         * Draws the phone number input through Z1_2.a, wiring in the controller's value, label,
         * placeholder, visual transformation and error state, a focus requester, a bring-into-view
         * requester and the IME action. It also writes the selected country back into controller.i
         * when the two disagree. When requested, it runs a yc.p0_2 effect on the focus requester.
         */
        @JvmStatic
        fun PhoneNumberTextField(
            enabled: Boolean,
            controller: k0_2,
            requestFocus: Boolean,
            imeAction: Int,
            composer: Composer?,
            changed: Int,
            defaults: Int,
        ) {
            var shouldRequestFocus: Boolean = requestFocus
            val composerImpl = composer!!
            composerImpl.a0(-1223977851)
            // When bit 4 of defaults is set, requestFocus is replaced by false, whatever was
            // passed.
            if ((defaults and 4) != 0) {
                shouldRequestFocus = false
            }
            composerImpl.Z(773894976)
            composerImpl.Z(-492369756)
            // Each remembered object follows one pattern: read the slot with M() and, only when it
            // still equals the sentinel Z.m.a, create the object and store it with j0. The
            // coroutine scope, bring-into-view requester and focus requester are therefore created
            // once and reused after that.
            var scopeHolder = composerImpl.M()
            val empty = Z.m.a
            if (scopeHolder === empty) {
                val newScope = Z.Q_2.h(EmptyCoroutineContext, composerImpl)
                val holder = F_2(newScope)
                composerImpl.j0(holder)
                scopeHolder = holder
            }
            composerImpl.q(false)
            val coroutineScope = (scopeHolder as F_2).a
            composerImpl.q(false)

            composerImpl.Z(-492369756)
            var requesterSlot = composerImpl.M()
            if (requesterSlot === empty) {
                requesterSlot = K.c_2()
                composerImpl.j0(requesterSlot)
            }
            composerImpl.q(false)
            val bringIntoViewRequester = requesterSlot as K.c_2
            val focusManager = composerImpl.j(w0_2.i) as q0.k_2

            // selectedIndex comes from controller.h.e with 0 as its start value and picks the
            // entry from controller.g.e.
            val selectedIndex = (B_2.f(controller.h.e, 0, null, composerImpl, 56, 2).value as Number).toInt()
            val selected = controller.g.e.get(selectedIndex)
            val selectedCode = (selected as da.d_2).a.a
            val countryConfig = controller.i
            // changedCountry is null when the selected entry's code equals the code from
            // controller.i, and the selected entry otherwise. Only in the second case is
            // controller.i updated through k.
            val changedCountry = (if (selectedCode == (countryConfig.value as yc.w0_2).a()) null else selected) as da.d_2?
            if (changedCountry != null) {
                countryConfig.k(null, z6.g_2.X(changedCountry.a.a))
            }

            val fieldValue = B_2.f(controller.e, "", null, composerImpl, 56, 2)
            val errorState = B_2.f(controller.k, null, null, composerImpl, 56, 2)
            // The label is a fixed resource id, used as the start value when reading controller.c.
            val label: Int = 2131820876
            val labelState = B_2.f(controller.c, label, null, composerImpl, 8, 2)
            val placeholderState = B_2.f(controller.l, "", null, composerImpl, 56, 2)
            val visualTransformationState = B_2.f(controller.m, H_2.a, null, composerImpl, 56, 2)
            val colors = H1_2.c((errorState.value as P_2?) != null, composerImpl)

            composerImpl.Z(-492369756)
            var focusRequesterSlot = composerImpl.M()
            if (focusRequesterSlot === empty) {
                focusRequesterSlot = q0.t_2()
                composerImpl.j0(focusRequesterSlot)
            }
            composerImpl.q(false)
            val focusRequester = focusRequesterSlot as q0.t_2
            val focusedState = i0.k_2.c(arrayOf<Any>(), null, q0_2.b, composerImpl, 3080, 6) as MutableValueState<*>

            // The modifier chain is built inside out: d_2.c(l0.m.a, 1.0f), then the
            // bring-into-view requester, then the focus requester, then two p0_2 callbacks
            // (variants 22 and 23), and finally the string "PhoneNumberTextField" through
            // platform.a_2.a.
            Z1_2.a(
                fieldValue.value as String,
                q0.y_2(1, controller, k0_2::class.java, "onValueChange", "onValueChange(Ljava/lang/String;)V", 0, 4),
                androidx.compose.ui.platform.a_2.a(
                    androidx.compose.ui.focus.a_2.c(
                        androidx.compose.ui.focus.a_2.d(
                            androidx.compose.ui.focus.a_2.b(
                                androidx.compose.foundation.relocation.a_2.a(
                                    androidx.compose.foundation.layout.d_2.c(l0.m.a, 1.0f),
                                    bringIntoViewRequester
                                ),
                                focusRequester
                            ),
                            com.stripe.android.view.p0_2(22, coroutineScope, bringIntoViewRequester)
                        ),
                        com.stripe.android.view.p0_2(23, controller, focusedState)
                    ),
                    "PhoneNumberTextField"
                ),
                enabled,
                null,
                h0.t_2.b(-1127523231, composerImpl, ja.l_2(4, controller, labelState)),
                h0.t_2.b(-842387328, composerImpl, x_2(placeholderState, 4)),
                h0.t_2.b(-557251425, composerImpl, Ea.h_2(controller, enabled, changed, 5)),
                null,
                false,
                visualTransformationState.value as a1.I_2,
                N.e0_2(0, 4, imeAction, 3),
                d0_2(yc.e0_2(focusManager, 2), yc.e0_2(focusManager, 3), 58),
                true,
                0,
                0,
                null,
                null,
                colors,
                composerImpl,
                (changed shl 9 and 0x1c00) or 0x6d80000,
                24576,
                493104,
            )
            // The effect object is rebuilt when f reports focusRequester as changed or the slot is
            // still empty, and Z.Q_2.d runs it with Unit as its key.
            if (shouldRequestFocus) {
                composerImpl.Z(1157296644)
                val requesterChanged = composerImpl.f(focusRequester)
                var effect = composerImpl.M()
                if (requesterChanged || effect === empty) {
                    effect = yc.p0_2(focusRequester, null)
                    composerImpl.j0(effect)
                }
                composerImpl.q(false)
                @Suppress("UNCHECKED_CAST")
                Z.Q_2.d(composerImpl, Unit, effect as Function2<Any?, Any?, Any?>)
            }
            // The lambda stored in scope.d receives shouldRequestFocus, not the original
            // requestFocus, together with defaults.
            val scope = composerImpl.s() ?: return
            scope.d = n0_2(enabled, controller, shouldRequestFocus, imeAction, changed, defaults)
        }

        /**
         * Emits one layout node with measure policy R.I_2.a and the given modifier, then runs
         * content inside it. The skip test folds modifier's bits into changed: 0x13 keeps bits 1,
         * 2 and 16, and 18 needs the lower value 2 for modifier plus 16 already in changed, with
         * B() true.
         */
        @JvmStatic
        fun ContentContainer(modifier: l0.p_2, content: h0.s_2, composer: Composer?, changed: Int) {
            val composerImpl = composer!!
            composerImpl.a0(-2105228848)
            if (((((if (composerImpl.f(modifier)) 4 else 2) or changed) and 0x13) == 18) && composerImpl.B()) {
                composerImpl.S()
            } else {
                val measurePolicy = R.I_2.a
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materializedModifier = l0.a_2.c(composerImpl, modifier)
                val constructor = K0.j_2.b
                composerImpl.c0()
                // When S is true the node is made with k(constructor) from K0.j_2.b; otherwise
                // m0() is called.
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.m0()
                }
                // The setters run in a fixed order: measure policy, local map, composite key hash,
                // then modifier.
                B_2.u(composerImpl, measurePolicy, K0.j_2.e)
                B_2.u(composerImpl, localMap, K0.j_2.d)
                val setCompositeKeyHash = K0.j_2.f
                // The hash is written when S is true or when the slot read by M() differs from
                // compositeKeyHash, so an unchanged hash is not written again.
                if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                    x.H_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                B_2.u(composerImpl, materializedModifier, K0.j_2.c)
                // content gets 6 as its changed value and runs between the node start above and
                // q(true) below.
                content.invoke(composerImpl, 6)
                composerImpl.q(true)
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = Fb.t_2(modifier, content, changed, 1)
            }
        }

        // Creates a Long value where the upper 32 bits are `hi` and the lower 32 bits are `lo`
        @JvmStatic
        fun packFloats(hi: Float, lo: Float): Long {
            // hi needs no mask because shl 32 pushes its sign-extended upper bits out.
            val h = hi.toRawBits().toLong()
            // lo is masked because a negative float has its sign bit set, and toLong would
            // otherwise copy ones into the upper 32 bits and erase hi. Example: hi 1f (0x3F800000)
            // and lo -0f (0x80000000) give 0x3F80000080000000.
            val l = lo.toRawBits().toLong() and 0xFFFFFFFFL
            return h shl 32 or l
        }

        /**
         * Suspends in a loop, reading events with scope.b(E0.n_2.Main), until an event has a bit
         * of 0x42 set in c and none of its changes has b() true, h true or d false. The first
         * change of that event is returned. Events that fail either test are ignored and the loop
         * waits for the next one, since it has no other exit.
         */
        @JvmStatic
        suspend fun awaitSecondaryPress(scope: M_2): Any? {
            var result = scope.b(E0.n_2.Main) as E0.m

            while (true) {
                if ((result.c and 0x42) != 0) {
                    val changes = result.a
                    val allChangesValid: Boolean = changes
                        .none { change ->
                            val pointerChange = change as v_2
                            pointerChange.b() || pointerChange.h || !pointerChange.d
                        }

                    if (allChangesValid) {
                        return changes[0]
                    }
                }
                result = scope.b(E0.n_2.Main) as E0.m
            }
        }

        @JvmStatic
        fun getSelectionRange(
            state: f0_2,
            startRect: r0.c_2,
            endRect: r0.c_2,
            granularity: Int
        ): Long {
            // startRect is tested first, so a miss there returns before endRect is looked at.
            val textRange: Long = getRangeForRect(state, startRect, granularity)
            if (N_2.b(textRange)) {
                return N_2.b
            }
            val textRange2: Long = getRangeForRect(state, endRect, granularity)
            if (N_2.b(textRange2)) {
                return N_2.b
            }
            // Start is the lower of the two ranges' starts (high 32 bits) and end the higher of
            // their ends (low 32 bits), so the order of the two hits does not matter.
            // Example: ranges packing (3, 5) and (10, 12) give (3, 12), in either order. If either
            // hit test misses, N_2.b is returned before this point.
            val start = (textRange shr 32).toInt()
            val end = (textRange2 and 0xFFFFFFFFL).toInt()
            return V0.F_2.b(
                min(start, (textRange2 shr 32).toInt()),
                max(end, (textRange and 0xFFFFFFFFL).toInt())
            )
        }

        /**
         * Compares two values from layout at offset. At an offset equal to h(line) or d(line,
         * false) it compares i(offset) with a(offset); anywhere else it compares a(offset) with
         * a(offset - 1). Returns true when they differ, so offset - 1 is read only away from those
         * two offsets.
         */
        @JvmStatic
        fun isBidiRunBoundary(layout: L_2, offset: Int): Boolean {
            val line: Int = layout.e(offset)
            return if (offset == layout.h(line) || offset == layout.d(line, false)) {
                layout.i(offset) != layout.a(offset)
            } else {
                layout.a(offset) != layout.a(offset - 1)
            }
        }

        /**
         * True only when rect2 overlaps rect on the perpendicular axis and rect3 does not
         * (beamsOverlap). Any other case gives false.
         */
        @JvmStatic
        fun beamBeats(direction: Int, rect: Rect, rect2: Rect, rect3: Rect): Boolean {
            val inBeam: Boolean = beamsOverlap(direction, rect, rect2)
            if (!beamsOverlap(direction, rect, rect3) && inBeam) {
                // Once rect2 is in the beam and rect3 is not, b is true when rect3 does not lie
                // wholly past rect's leading edge, and rect2 then wins at once. Example for
                // FOCUS_LEFT: rect.left 100 and rect3.right 120 give true.
                val b = when (direction) {
                    View.FOCUS_LEFT -> rect.left < rect3.right
                    View.FOCUS_UP -> rect.top < rect3.bottom
                    View.FOCUS_RIGHT -> rect.right > rect3.left
                    View.FOCUS_DOWN -> rect.bottom > rect3.top
                    else -> throw IllegalArgumentException(
                        "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                    )
                }

                if (b) {
                    return true
                }
                // Horizontal directions skip this block and return true; only FOCUS_UP and
                // FOCUS_DOWN compare distances.
                if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
                    val currentGap: Int = getDirectionalGap(direction, rect, rect2)
                    val farEdgeDistance: Int = when (direction) {
                        View.FOCUS_LEFT -> rect.left - rect3.left
                        View.FOCUS_UP -> rect.top - rect3.top
                        View.FOCUS_RIGHT -> rect3.right - rect.right
                        View.FOCUS_DOWN -> rect3.bottom - rect.bottom
                        else -> throw IllegalArgumentException(
                            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                        )
                    }

                    // rect2 loses when its gap is at least rect3's far-edge distance floored at 1.
                    // Example for FOCUS_UP: rect.top 100 and rect2.bottom 90 give gap 10, and
                    // rect3.top 50 gives 50, so 10 < 50 and the result is true. With rect3.top 95
                    // the distance 5 is exceeded and false comes back.
                    if (currentGap >= max(1, farEdgeDistance)) {
                        return false
                    }
                }
            } else {
                return false
            }
            return true
        }

        /**
         * True when rect2's span across the direction touches or overlaps rect's: vertical spans
         * for FOCUS_LEFT and FOCUS_RIGHT, horizontal spans for FOCUS_UP and FOCUS_DOWN. Edges are
         * inclusive, so top 0 bottom 10 against top 10 bottom 20 counts as overlapping.
         */
        @JvmStatic
        fun beamsOverlap(direction: Int, rect: Rect, rect2: Rect): Boolean {
            return when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
                    rect2.bottom >= rect.top && rect2.top <= rect.bottom
                }
                View.FOCUS_UP, View.FOCUS_DOWN -> {
                    rect2.right >= rect.left && rect2.left <= rect.right
                }
                else -> throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
        }

        /**
         * Big-endian counterpart of readIntLittleEndian. arr[offset] is the top byte and needs no
         * 0xff mask because shl 24 drops its sign-extended bits. Example: 00 00 01 00 gives 256.
         */
        @JvmStatic
        fun readIntBigEndian(arr: ByteArray, offset: Int): Int {
            return arr[offset + 3].toInt() and 0xff or
                (arr[offset + 2].toInt() and 0xff shl 8) or
                (arr[offset + 1].toInt() and 0xff shl 16) or
                (arr[offset].toInt() shl 24)
        }

        /**
         * Wraps text in a SpannableString and adds up to three spans, each over the whole text
         * with flags 0, only for the customization fields that are set. customization must be an
         * ec.a_2, or the cast throws ClassCastException.
         */
        @JvmStatic
        fun styleText(context: Activity, text: String, customization: ec.c_2): SpannableString {
            val spannableString = SpannableString(text)

            val textCustomizationImpl = customization as ec.a_2

            // b goes through Color.parseColor, which throws IllegalArgumentException for text it
            // cannot parse.
            textCustomizationImpl.b?.let {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor(it)),
                    0,
                    spannableString.length,
                    0,
                )
            }

            // c is a size in sp converted to pixels with the activity's display metrics, and zero
            // or negative values add no size span. Example: 16 at a scaled density of 2 becomes 32
            // pixels.
            textCustomizationImpl.c.takeIf { it > 0 }?.let {
                val sizeInPixels =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        it.toFloat(),
                        context.resources.displayMetrics,
                    ).toInt()
                spannableString.setSpan(
                    AbsoluteSizeSpan(sizeInPixels),
                    0,
                    spannableString.length,
                    0,
                )
            }

            // a is a font family name handed to TypefaceSpan.
            textCustomizationImpl.a?.let {
                spannableString.setSpan(
                    TypefaceSpan(it),
                    0,
                    spannableString.length,
                    0,
                )
            }

            return spannableString
        }

        /**
         * Builds a Bundle sized for pairs, placing each value with the put method for its runtime
         * type; null goes through putString. The when tests run top to bottom, so a Bundle,
         * CharSequence or Parcelable is matched before the Serializable branch even when it is
         * also Serializable. Unsupported types throw IllegalArgumentException naming the class and
         * key, and a repeated key keeps the last value.
         */
        @JvmStatic
        fun bundleOf(vararg pairs: kotlin.Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
            for ((key, value) in pairs) {
                when (value) {
                    null -> putString(key, null) // Any nullable type
                    is Boolean -> putBoolean(key, value)
                    is Byte -> putByte(key, value)
                    is Char -> putChar(key, value)
                    is Double -> putDouble(key, value)
                    is Float -> putFloat(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Short -> putShort(key, value)
                    is Bundle -> putBundle(key, value)
                    is CharSequence -> putCharSequence(key, value)
                    is android.os.Parcelable -> putParcelable(key, value)
                    is BooleanArray -> putBooleanArray(key, value)
                    is ByteArray -> putByteArray(key, value)
                    is CharArray -> putCharArray(key, value)
                    is DoubleArray -> putDoubleArray(key, value)
                    is FloatArray -> putFloatArray(key, value)
                    is IntArray -> putIntArray(key, value)
                    is LongArray -> putLongArray(key, value)
                    is ShortArray -> putShortArray(key, value)
                    is Array<*> -> {
                        // Arrays dispatch on their component type, not on their elements.
                        // arrayOf("a") goes to putStringArray because String is checked before
                        // CharSequence, and an Array<Int> falls through to putSerializable.
                        val componentType = value::class.java.componentType!!
                        @Suppress("UNCHECKED_CAST") // Checked by reflection.
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                putParcelableArray(key, value as Array<Parcelable?>)
                            }
                            String::class.java.isAssignableFrom(componentType) -> {
                                putStringArray(key, value as Array<String?>)
                            }
                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                putCharSequenceArray(key, value as Array<CharSequence?>)
                            }
                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                putSerializable(key, value)
                            }
                            else -> {
                                val valueType = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $valueType for key \"$key\""
                                )
                            }
                        }
                    }
                    is Serializable -> putSerializable(key, value)
                    is IBinder -> putBinder(key, value)
                    is Size -> putSize(key, value)
                    is SizeF -> putSizeF(key, value)
                    else -> {
                        val valueType = value::class.java.canonicalName
                        throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                    }
                }
            }
        }

        /**
         * Looks for a content provider answering the LOAD_EMOJI_FONT intent that belongs to a
         * system app. When one is found, it builds a font request from that provider's authority,
         * package and signatures. Returns null when no such provider exists or its package cannot
         * be found.
         */
        @JvmStatic
        fun createEmojiConfig(context: Context): a2.s_2? {
            // From Android P on, a2.d_2 reads the signatures; older versions use a plain e7.e_2.
            val packageResolver: e7.e_2 =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) a2.d_2() else e7.e_2()

            val packageManager = context.packageManager
            I1.f_2.e(packageManager, "Package manager required to locate emoji font provider")

            // the first provider that belongs to a system app
            val providerInfo: ProviderInfo? = Intent("androidx.content.action.LOAD_EMOJI_FONT")
                .let { emojiIntent ->
                    packageManager.queryIntentContentProviders(emojiIntent, 0)
                }
                .firstOrNull { resolveInfo ->
                    val info = resolveInfo.providerInfo
                    // ApplicationInfo.FLAG_SYSTEM is bit 0, so comparing the masked flags with 1
                    // tests that the flag is set.
                    info != null && info.applicationInfo != null &&
                        (info.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 1
                }
                ?.providerInfo

            val providerRequest: F1.d_2? = if (providerInfo != null) {
                try {
                    val androidAuthority = providerInfo.authority
                    val providerPackage = providerInfo.packageName
                    val query = "emojicompat-emoji-font"
                    // Each Signature becomes its byte form, and the whole list goes in as the
                    // single entry of a singleton list.
                    val signatures: Array<Signature> =
                        packageResolver.o(packageManager, providerPackage)
                    val result = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        result.add(signature.toByteArray())
                    }
                    F1.d_2(
                        androidAuthority,
                        providerPackage,
                        query,
                        Collections.singletonList(result),
                        null,
                        null
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // A missing package is reported through Log.wtf and gives a null result
                    // instead of an exception.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }

            return if (providerRequest != null) {
                a2.s_2(a2.r_2(context, providerRequest))
            } else {
                null
            }
        }

        /**
         * Delegates to Objects.equals: two nulls are equal, a single null equals nothing else, and
         * otherwise o1.equals(o2) decides.
         */
        @JvmStatic
        fun equalsNullable(o1: Any?, o2: Any?): Boolean = Objects.equals(o1, o2)

        /**
         * Html.FROM_HTML_MODE_LEGACY separates block elements with two newlines.
         */
        @JvmStatic
        fun fromHtml(source: String): Spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)

        /**
         * Turns a valid verifier into its challenge: SHA-256 over its ASCII bytes, then Base64
         * with flags 11, which combine URL_SAFE (8), NO_WRAP (2) and NO_PADDING (1). The 32-byte
         * digest therefore gives 43 characters using - and _ with no trailing =. An invalid
         * verifier throws T4.q_2 with a message, and any failure while hashing is rethrown wrapped
         * in T4.q_2.
         */
        @JvmStatic
        fun createCodeChallenge(codeVerifier: String): String {
            if (!isValidCodeVerifier(codeVerifier)) {
                throw T4.q_2("Invalid Code Verifier.")
            }
            try {
                val bytes = codeVerifier.toByteArray(Charsets.US_ASCII)
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(bytes, 0, bytes.size)
                val digest = messageDigest.digest()
                return Base64.encodeToString(digest, 11)
            } catch (e: Exception) {
                throw T4.q_2(e)
            }
        }

        /**
         * Unpacks the two floats that packFloats stored in l, the high one with shr 32 and the low
         * one with the 0xFFFFFFFF mask, halves each and packs them again: (4f, 10f) gives (2f,
         * 5f).
         */
        @JvmStatic
        fun divideHalf(l: Long): Long {
            val h = Float.fromBits((l shr 32).toInt()) / 2.0f
            val v = Float.fromBits((l and 0xFFFFFFFFL).toInt()) / 2.0f
            return packFloats(h, v)
        }

        /**
         * Any StripeIntent that is not an A0_2 gives null, whatever its own fields hold.
         */
        @JvmStatic
        fun getDeepLinkUrl(intent: StripeIntent): String? {
            return if (intent is A0_2) intent.z else null
        }

        /**
         * Finds the line at the position's e coordinate through paragraph.c, then returns it only
         * if the position passes the bounds test below, and -1 otherwise.
         */
        @JvmStatic
        fun getLineForPosition(paragraph: p_2, position: Long, touchConfig: e1_2?): Int {
            val handle: Float = touchConfig?.g() ?: 0.0f
            val line = paragraph.c(
                r0.b_2.e(position)
            )

            // Returns -1 unless the position lies inside bounds widened by handle on every side,
            // edges included. e(position) must fall within [d(line) - handle, b(line) + handle] and
            // d(position) within [-handle, paragraph.d + handle]. handle is 0 without touchConfig.
            // Example: handle 8 and d(line) = 100 accept e(position) = 92 but not 91.
            val belowTop = !(r0.b_2.e(position) < paragraph.d(line) - handle)
            val aboveBottom = !(r0.b_2.e(position) > paragraph.b(line) + handle)
            val afterStart = !(r0.b_2.d(position) < -handle)
            val beforeEnd = !(r0.b_2.d(position) > paragraph.d + handle)
            val checks =
                belowTop && aboveBottom && afterStart && beforeEnd

            return if (!checks) -1 else line
        }
    }
}
