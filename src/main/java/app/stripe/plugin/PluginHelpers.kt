/*
 * Gathers unrelated helpers behind an abstract base whose subclasses supply register and create,
 * while the interface methods a() and b() stay empty. The companion functions need no instance and
 * keep no state of their own apart from cachedInstance. getCurrentAccessToken and
 * isAccessTokenActive read the shared holder T4.g_2.f. Some helpers feed others: addCues hands
 * each event to addCuesAt, copyMapOptions moves values through getMapStateParcelable and
 * putMapStateParcelable, sendFirestoreError builds its details with getErrorMap,
 * DialogNavigatorHost calls PopulateVisibleList, and LoadingSection calls LoadingSpinner. Each
 * function that takes a Composer opens with impl.a0. When a scope comes back, it stores an object
 * holding its inputs in scope.d.
 */
package app.stripe.plugin

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.consent.ui.ConsentDoneCallback
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.stripe.android.model.StripeIntent
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import l0.m
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Concrete subclasses must supply register and create; every other member either is an empty
 * interface method at the end or lives in the companion and needs no instance.
 */
abstract class PluginHelpers() : ConsentDoneCallback, ea.b_2 {

    constructor(s: String?) : this()

    companion object {
        var cachedInstance: y0.f_2? = null

        // Returns field c of T4.g_2.f.q(), read again on each call, so the result is whatever that
        // shared holder has at the moment and may be null.
        fun getCurrentAccessToken(): T4.a_2? {
            return T4.g_2.f.q().c
        }

        // The field is read once into a local, so both checks use the same object; null gives
        // false without calling b(), and otherwise the result is true only when b() returns false.
        fun isAccessTokenActive(): Boolean {
            val accessToken: T4.a_2? = T4.g_2.f.q().c
            return accessToken != null && !accessToken.b()
        }

        fun isNullOrEmpty(s: String?): Boolean {
            return s == null || s.isEmpty()
        }

        // Replaces each "%s" in the template, left to right, with the next argument. Placeholders
        // beyond the last argument stay literal, and arguments beyond the last placeholder are
        // appended in brackets. A null s is formatted as the template "null". Example: "a %s b %s"
        // with 1, 2, 3 gives "a 1 b 2 [3]", and "%s %s" with only 7 gives "7 %s".
        fun lenientFormat(s: String?, vararg os: Any?): String {
            val template = s.toString()
            @Suppress("UNCHECKED_CAST")
            val args = os as Array<Any?>

            // Convert the objects to strings, falling back to a placeholder if toString() throws.
            for (index in args.indices) {
                val o = args[index]
                // The vararg array itself is overwritten with the string forms, so the loop below
                // reads strings only.
                args[index] = if (o == null) {
                    "null"
                } else {
                    // If toString() throws an Exception, the failure is logged at WARNING and the
                    // slot gets a marker naming the class, identity hash in hex and exception
                    // class, so one bad argument does not stop the formatting.
                    try {
                        o.toString()
                    } catch (e: Exception) {
                        // Default toString() behavior - see Object.toString()
                        val objectToString: String = o.javaClass.name + "@" + Integer.toHexString(
                            System.identityHashCode(
                                o
                            )
                        )
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
            }

            // Estimate capacity of the template string and formatted args.
            val builderCapacity: Int = args.size * 16 + template.length
            // Capacity is only a size hint: 3 arguments and a 10-character template reserve 58
            // characters, and the builder grows if the real text is longer.
            val out = StringBuilder(builderCapacity)
            var i = 0
            var templateStart = 0
            // The loop ends when the arguments run out or no "%s" remains after templateStart; i
            // then counts the arguments already placed.
            while (i < args.size) {
                val placeholderStart: Int = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                out.append(template, templateStart, placeholderStart)
                out.append(args[i++])
                // Advancing by two moves past the placeholder, so "%s%s" with 1 and 2 yields "12",
                // and a lone "%" elsewhere is copied unchanged.
                templateStart = placeholderStart + 2
            }
            // Copies the rest of the template after the last placeholder used, including any
            // placeholders left without an argument.
            out.append(template, templateStart, template.length)

            // Append any extra args in square brackets.
            if (i < args.size) {
                out.append(" [").append(args[i++])
                while (i < args.size) {
                    out.append(", ").append(args[i++])
                }
                out.append(']')
            }
            return out.toString()
        }

        // Emits one segment from the start of event index to the start of the next, only when
        // that start has a non-empty group. Example: d(2)=5000 and d(3)=8000 give duration 3000.
        fun addCuesAt(
            subtitle: r3.d_2,
            index: Int,
            out: s2.d_2,
        ) {
            // subtitle.d(index) serves as both the lookup time for e and the start of the emitted
            // segment.
            val startTimeUs: Long = subtitle.d(index)
            val cues = subtitle.e(startTimeUs)
            if (!cues.isEmpty()) {
                // A non-empty group on the last event has no following start to end it, so this
                // throws IllegalStateException instead of emitting an open-ended segment.
                if (index == subtitle.f() - 1) {
                    throw IllegalStateException()
                }
                val durationUs: Long = subtitle.d(index + 1) - subtitle.d(index)
                // Equal or decreasing consecutive starts give a duration of zero or less, and
                // nothing is emitted for that event.
                if (durationUs > 0L) {
                    out.accept(
                        r3.a_2(cues, startTimeUs, durationUs)
                    )
                }
            }
        }

        // Emits segments through out, starting at the event that holds range.a. It finds the start
        // index, may split off the part of an event that begins at range.a, and hands each whole
        // event to addCuesAt. When range.b is set, the events before the start index follow.
        fun addCues(
            subtitle: r3.d_2,
            range: r3.k_2,
            out: s2.d_2,
        ) {
            // -9223372036854775807L marks an unset start time.
            val startIndex =
                if (range.a != -9223372036854775807L) {
                    // A return of -1 maps to the event count. The forward loop below then emits
                    // nothing, and when range.b is set every event goes through the wrap-around
                    // part.
                    var index: Int = subtitle.a(range.a)
                    if (index == -1) {
                        index = subtitle.f()
                    }
                    // If the preceding event starts exactly at range.a, step back to it. The
                    // strict check below then fails and no head piece is split off. Example:
                    // starts 0, 1000 and 2000, range.a = 1000, index 2 becomes index 1.
                    if (index > 0 && subtitle.d(index - 1) == range.a) {
                        index--
                    }
                    index
                } else {
                    // With an unset start, output runs from the first event, and the wrap-around
                    // part emits nothing because endIndex is 0.
                    0
                }
            var splitHead = false
            // No head split is tried when startIndex equals the event count, because there is no
            // next start to end the piece.
            if (range.a != -9223372036854775807L && startIndex < subtitle.f()) {
                val cues = subtitle.e(range.a)
                val startEventTimeUs: Long = subtitle.d(startIndex)
                // Only a start strictly inside an event splits it. Example: starts 0, 1000 and
                // 2000 with range.a = 1500 and index 2 emit (1500, 500) here. With range.b set,
                // entry 0 is emitted next, then (1000, 500).
                if (!cues.isEmpty() && range.a < startEventTimeUs) {
                    out.accept(
                        r3.a_2(cues, range.a, startEventTimeUs - range.a)
                    )
                    splitHead = true
                }
            }
            for (i in startIndex until subtitle.f()) {
                addCuesAt(subtitle, i, out)
            }
            // When range.b is set, output wraps around: everything from range.a onward comes
            // first, then the events before it, in order.
            if (range.b) {
                // When a head segment was split off, the event before the start index is emitted
                // as two pieces. The loop therefore stops one entry earlier, and the remaining
                // piece is added after it.
                val endIndex = startIndex - (if (splitHead) 1 else 0)
                for (i in 0 until endIndex) {
                    addCuesAt(subtitle, i, out)
                }
                if (splitHead) {
                    // Output the part of the split segment that lies before the start time.
                    out.accept(
                        r3.a_2(
                            subtitle.e(range.a),
                            subtitle.d(endIndex),
                            range.a - subtitle.d(endIndex)
                        )
                    )
                }
            }
        }

        // Picks a parser by the "type" string and applies it to the nested object stored under
        // that type's a value. When no NextActionType entry has an a equal to the string, it
        // returns null rather than throwing.
        @Throws(JSONException::class)
        fun parseNextActionData(json: JSONObject): pb.s2_2? {
            val s = json.optString("type")
            val type = StripeIntent.NextActionType.values().firstOrNull { it.a == s }
            if (type == null) {
                return null
            }
            val parser: ea.b_2 =
                when (qb.c_2.`$SwitchMap$com$stripe$android$model$StripeIntent$NextActionType`[type.ordinal]) {
                    1 -> qb.a_2(14)
                    2 -> qb.a_2(12)
                    3 -> qb.a_2(13)
                    4 -> qb.a_2(15)
                    5 -> qb.a_2(16)
                    6 -> qb.a_2(9)
                    7 -> qb.a_2(10)
                    8 -> qb.a_2(20)
                    9 -> qb.a_2(19)
                    10 -> qb.a_2(18)
                    11 -> qb.a_2(11)
                    12 -> qb.a_2(17)
                    else -> throw NoWhenBranchMatchedException()
                }
            // A missing or non-object value under type.a becomes an empty JSONObject, so the
            // parser always gets an object; a result that is not a pb.s2_2 raises
            // ClassCastException at the cast.
            val data = json.optJSONObject(type.a)
            return parser.p(data ?: JSONObject()) as pb.s2_2
        }

        // Throws the first matching Vb.D_2 and returns normally otherwise. Branches are tried in
        // order, so for a pb.A0_2 a confirmation method other than Automatic is reported before
        // any status G or a missing c or z.
        fun validateIntent(result: pb.Y_2) {
            val stripeIntent: StripeIntent = result.c
            val isPaymentIntent = stripeIntent is pb.A0_2
            val failure: Vb.D_2? = when {
                isPaymentIntent && stripeIntent.w != payments.ConfirmationMethod.Automatic ->
                    Vb.x_2(stripeIntent.w)

                // A status G of Canceled, Succeeded or RequiresCapture fails with Vb.A_2 carrying
                // that status; any other status goes on to the null check on c and z.
                isPaymentIntent && setOf(
                    StripeIntent.Status.Canceled,
                    StripeIntent.Status.Succeeded,
                    StripeIntent.Status.RequiresCapture
                ).contains(stripeIntent.G) ->
                    Vb.A_2(stripeIntent.G)

                isPaymentIntent && (stripeIntent.c == null || stripeIntent.z == null) ->
                    Vb.y_2.a

                // For pb.x1_2 only Canceled or Succeeded in z fail, with Vb.B_2. RequiresCapture
                // is not in this set, so it passes, as does every intent that matches no branch.
                stripeIntent is pb.x1_2 ->
                    if (setOf(StripeIntent.Status.Canceled, StripeIntent.Status.Succeeded)
                            .contains(stripeIntent.z)
                    ) {
                        Vb.B_2(stripeIntent.z)
                    } else {
                        null
                    }

                else -> null
            }
            if (failure != null) {
                throw failure
            }
        }

        // Hands result.a an id.o_2 with the fixed code "firebase_firestore", the exception message
        // (which may be null) and the map from getErrorMap, which is empty when no code was found.
        fun sendFirestoreError(result: id.z_2, exception: Exception) {
            val details = getErrorMap(exception)
            result.a(
                id.o_2(
                    "firebase_firestore",
                    exception.message,
                    details
                )
            )
        }

        fun applyTint(drawable: Drawable, color: Int) {
            drawable.setTint(color)
        }

        // Builds six channels on binaryMessenger with one shared codec. Each gets the xd.X_2
        // handler numbered 0 to 5 in the listed order, or V(null) when api is null. The number
        // ties each channel name to its handler, so any reordering must keep each number with its
        // name.
        fun setUpScrollChannels(binaryMessenger: messaging.Messenger, api: xd.s0_2?) {
            // When api or api.a is null, the codec falls back to unnamed.f_2(1), so channels are
            // still created without an api.
            val codec: messaging.MessageCodec = api?.a?.o() ?: unnamed.f_2(1)
            run {
                val channel =
                    z8.z_2(
                        binaryMessenger,
                        "dev.flutter.pigeon.webview_flutter_android.View.scrollTo",
                        codec,
                        null,
                        27
                    )
                if (api != null) {
                    channel.V(xd.X_2(api, 0))
                } else {
                    channel.V(null)
                }
            }
            run {
                val channel =
                    z8.z_2(
                        binaryMessenger,
                        "dev.flutter.pigeon.webview_flutter_android.View.scrollBy",
                        codec,
                        null,
                        27
                    )
                if (api != null) {
                    channel.V(xd.X_2(api, 1))
                } else {
                    channel.V(null)
                }
            }
            run {
                val channel =
                    z8.z_2(
                        binaryMessenger,
                        "dev.flutter.pigeon.webview_flutter_android.View.getScrollPosition",
                        codec,
                        null,
                        27
                    )
                if (api != null) {
                    channel.V(xd.X_2(api, 2))
                } else {
                    channel.V(null)
                }
            }
            run {
                val channel =
                    z8.z_2(
                        binaryMessenger,
                        "dev.flutter.pigeon.webview_flutter_android.View.setVerticalScrollBarEnabled",
                        codec,
                        null,
                        27
                    )
                if (api != null) {
                    channel.V(xd.X_2(api, 3))
                } else {
                    channel.V(null)
                }
            }
            run {
                val channel = z8.z_2(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.View.setHorizontalScrollBarEnabled",
                    codec,
                    null,
                    27
                )
                if (api != null) {
                    channel.V(xd.X_2(api, 4))
                } else {
                    channel.V(null)
                }
            }
            run {
                val channel = z8.z_2(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.View.setOverScrollMode",
                    codec,
                    null,
                    27
                )
                if (api != null) {
                    channel.V(xd.X_2(api, 5))
                } else {
                    channel.V(null)
                }
            }
        }

        // Walks the subtree below node and reports each scroll-qualifying node to callback as an
        // R0.j_2 with its bounds and coordinates. depth counts qualifying ancestors. A qualifying
        // node is reported at depth + 1 and its subtree is walked by a recursive call at that
        // depth; other nodes only add their children at the current depth. Example: from depth 0,
        // a plain child with a qualifying grandchild reports the grandchild at 1.
        fun traverseSemanticsNodes(node: S0.q_2, depth: Int, callback: (Any?) -> Any?) {
            val unvisited = MutableVector(arrayOfNulls<S0.q_2>(16))
            unvisited.e(unvisited.c, node.i(false, false))
            while (unvisited.c != 0) {
                // Each round takes the entry at position c - 1, the end most recently added to, so
                // the walk is depth-first; it stops once c is 0.
                val currentSemanticNode = unvisited.l(unvisited.c - 1) as S0.q_2

                // Hidden nodes are skipped together with their children.
                if (S0.t_2.e(currentSemanticNode)) {
                    continue
                }
                val config: semantics.SemanticsConfig = currentSemanticNode.d
                // Nodes whose config passes config.a.b(S0.v_2.i) are likewise dropped along with
                // their children.
                if (config.a.b(S0.v_2.i)) {
                    continue
                }
                val nodeCoordinates: I0.Placed = currentSemanticNode.d()
                    ?: throw jc.f_2.x("Expected semantics node to have a coordinator.")
                val rect: h1.k_2 = I8.D_2.m0(I0.i0_2.e(nodeCoordinates))
                // Bounds with zero or negative width or height drop the node and its subtree; for
                // example a = 0 and c = 0 fails the a < c test.
                if (!(rect.a < rect.c && rect.b < rect.d)) {
                    continue
                }
                val scrollAction = S0.t_2.d(config, S0.k_2.e) as Function2<*, *, *>?
                val rangeInfo = S0.t_2.d(config, S0.v_2.u) as S0.i_2?
                if (scrollAction != null && rangeInfo != null &&
                    ((rangeInfo.b as Function0<*>).invoke() as Number).toFloat() > 0.0f
                ) {
                    val childDepth = depth + 1
                    callback.invoke(R0.j_2(currentSemanticNode, childDepth, rect, nodeCoordinates))
                    traverseSemanticsNodes(currentSemanticNode, childDepth, callback)
                    // continue keeps this loop from also queueing the node's children, which the
                    // recursive call has already walked, so none of them is reported twice.
                    continue
                }
                // A node that did not qualify contributes only its children, at the same depth.
                unvisited.e(unvisited.c, currentSemanticNode.i(false, false))
            }
        }

        // Returns three strings in this order: toString(), the simple class name, then the cause
        // and full stack trace; a null cause prints as null.
        fun buildErrorDetails(exception: Throwable): ArrayList<String> {
            val errorList = ArrayList<String>(3)
            errorList.add(exception.toString())
            errorList.add(exception.javaClass.simpleName)
            errorList.add(
                "Cause: "
                        + exception.cause
                        + ", Stacktrace: "
                        + Log.getStackTraceString(exception)
            )
            return errorList
        }

        // Reads key from the nested "map_state" bundle and returns null when that bundle is absent
        // or lacks the key. Both bundles get this class's loader before reading so that
        // parcelables can be unmarshalled, and checkNotNull throws if the loader is null.
        fun getMapStateParcelable(
            key: String?,
            savedInstanceState: Bundle,
        ): Parcelable? {
            val classLoader = PluginHelpers::class.java.classLoader
            Preconditions.checkNotNull(classLoader)
            savedInstanceState.classLoader = classLoader
            val mapState: Bundle =
                savedInstanceState.getBundle("map_state") ?: return null
            mapState.classLoader = classLoader
            return mapState.getParcelable(key)
        }

        // Copies selected entries from bundle1 to bundle2, and does nothing if either is null. The
        // three parcelables move between the nested "map_state" bundles; "position" and the
        // ambient flag are top-level keys. Entries missing from bundle1 are left as they are in
        // bundle2, not cleared.
        fun copyMapOptions(bundle1: Bundle?, bundle2: Bundle?) {
            if (bundle1 != null && bundle2 != null) {
                val options1 = getMapStateParcelable("MapOptions", bundle1)
                if (options1 != null) {
                    putMapStateParcelable(bundle2, "MapOptions", options1)
                }
                val spOptions1 = getMapStateParcelable("StreetViewPanoramaOptions", bundle1)
                if (spOptions1 != null) {
                    putMapStateParcelable(bundle2, "StreetViewPanoramaOptions", spOptions1)
                }
                val camera1 = getMapStateParcelable("camera", bundle1)
                if (camera1 != null) {
                    putMapStateParcelable(bundle2, "camera", camera1)
                }
                // containsKey keeps a missing key from being written, while a key that is present
                // with a null string is still copied as null.
                if (bundle1.containsKey("position")) {
                    bundle2.putString("position", bundle1.getString("position"))
                }
                if (bundle1.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                    bundle2.putBoolean(
                        "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                        bundle1.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false))
                }
            }
        }

        fun putMapStateParcelable(
            mapState: Bundle,
            key: String?,
            value: Parcelable?,
        ) {
            val classLoader = PluginHelpers::class.java.classLoader
            Preconditions.checkNotNull(classLoader)
            mapState.classLoader = classLoader
            // Reusing the existing nested bundle keeps entries stored under other keys; putting it
            // back covers the case where a new one was created.
            val bundle = mapState.getBundle("map_state") ?: Bundle()
            bundle.classLoader = classLoader
            bundle.putParcelable(key, value)
            mapState.putBundle("map_state", bundle)
        }

        // Shows element with a label taken from labelState and an enabled flag from enabledState.
        // The two lambdas built from them and from element, threeDS, serializable and changed go
        // to U4.j_2.f.
        fun RenderElement(
            threeDS: Boolean,
            element: qc.P_2,
            serializable: yc.V?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer
            impl.a0(-1062029600)
            val labelState = Z.B_2.f(element.c.c.r, null, null, impl, 56, 2)
            val enabledState = Z.B_2.f(element.d, null, null, impl, 56, 2)
            val value = labelState.value as yc.P_2?
            impl.Z(537895117)
            var label: String? = null
            if (value != null) {
                impl.Z(537895146)
                val resId = value.a
                val formatArgs = value.b
                // With format arguments, the label comes from M using a copy of the array. If
                // there are none, or M returns null, L resolves the resource id alone. A null
                // value leaves label null.
                if (formatArgs != null) {
                    label = com.bumptech.glide.c_2.M(resId, formatArgs.copyOf(formatArgs.size), impl)
                }
                impl.q(false)
                if (label == null) {
                    label = com.bumptech.glide.c_2.L(resId, impl)
                }
            }
            impl.q(false)
            impl.Z(-483455358)
            val modifier = m.a
            // From here to skippableContent.invoke is the same node setup used in ProgressSection
            // and LoadingSection. It takes the hash and local map, calls k(factory) when impl.S is
            // true or m0() otherwise, then writes the measure policy and local map. The hash is
            // written only when impl.S is set or M() holds a different value.
            val measurePolicy: G.w_2 = G.u_2.a(G.j_2.c, l0.c_2.m, impl, 0)
            impl.Z(-1323940314)
            val hashCode = impl.T.hashCode()
            val localMap: Map<Any?, Any?> = impl.l()
            val factory: () -> Any? = K0.j_2.b
            val skippableContent: h0.s_2 = I0.i0_2.i(modifier)
            impl.c0()
            if (impl.S) {
                impl.k(factory)
            } else {
                impl.m0()
            }
            Z.B_2.u(impl, measurePolicy, K0.j_2.e)
            Z.B_2.u(impl, localMap, K0.j_2.d)
            val setHash: (Any?, Any?) -> Unit = K0.j_2.f
            if (impl.S || impl.M() != hashCode) {
                x.H_2.n(hashCode, impl, hashCode, setHash)
            }
            skippableContent.invoke(Z.S0_2(impl), impl, 0)
            impl.Z(2058660585)
            U4.j_2.f(
                null,
                label,
                h0.t_2.b(-1564787790, impl, S.x_2(enabledState, 3)),
                h0.t_2.b(-986021645, impl, qc.Q_2(element, threeDS, serializable, changed)),
                impl,
                3462,
                0
            )
            // When jc.f_2.f returns null nothing is stored; otherwise scope.d receives a qc.Q_2
            // built from the same four inputs.
            val scope: Z.D0_2 = jc.f_2.f(impl, false, true, false, false) ?: return
            scope.d = qc.Q_2(threeDS, element, serializable, changed)
        }

        // Returns a new h1.d_2 with both values 1.0f on each call.
        fun unitDensity(): h1.d_2 {
            return h1.d_2(1.0f, 1.0f)
        }

        // Passes each entry of a remembered list to U4.h_2.e. The list is rebuilt only when
        // backstack changes or M() returns Z.m.a, and it keeps just the entries whose
        // w.d.a(STARTED) is true. It then goes with the full back stack to PopulateVisibleList
        // before being iterated.
        fun DialogNavigatorHost(dialogNavigator: E3.i_2, composer: Composer, changed: Int) {
            val impl = composer
            impl.a0(294589392)
            // Example with changed = 0: a true impl.f check gives 4 and 0xb = 0, so the body runs;
            // a false one gives 2, and the body is skipped only when impl.B() is true.
            if ((((if (impl.f(dialogNavigator)) 4 else 2) or changed) and 0xb) != 2 || !impl.B()) {
                val stateHolder: i0.d_2 = i0.k_2.e(impl)
                val backStackState = Z.B_2.g(dialogNavigator.b().e, impl)
                val backstack = backStackState.value as List<*>
                impl.Z(467378629)
                impl.Z(-3686930)
                val backstackChanged = impl.f(backstack)
                var remembered = impl.M()
                // A changed backstack or Z.m.a from M() leads to a new list that is stored with
                // j0; otherwise the stored list is reused as it is.
                if (backstackChanged || remembered === Z.m.a) {
                    val dialogList = j0.t_2()
                    remembered = dialogList
                    val startedEntries = ArrayList<Any?>()
                    for (entry in backstack) {
                        if ((entry as D3.l_2).w.d.a(androidx.lifecycle.u_2.STARTED)) {
                            startedEntries.add(entry)
                        }
                    }
                    dialogList.addAll(startedEntries)
                    impl.j0(remembered)
                }
                impl.q(false)
                val dialogsInBackStack = remembered as j0.t_2
                impl.q(false)

                // PopulateVisibleList receives this same mutable list instance, not a copy.
                PopulateVisibleList(dialogsInBackStack, backStackState.value as List<*>, impl, 64)
                val iterator = dialogsInBackStack.listIterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next() as D3.l_2
                    val destination = entry.b as E3.h_2
                    U4.h_2.e(
                        A.g_2(10, dialogNavigator, entry),
                        destination.x,
                        h0.t_2.b(1129586364, impl, Da.d_2(1, entry, stateHolder, dialogNavigator, destination)),
                        impl,
                        384
                    )
                }
            } else {
                impl.S()
            }
            val scope: Z.D0_2 = impl.s() ?: return
            scope.d = A.P_2(dialogNavigator, changed, 5)
        }

        // Draws S.l1_2.a with the theme's h value from Ya.f_2.e and 2f, inside a node built from a
        // fill modifier and alignment l0.c_2.e. Its only input is changed, so the body is skipped
        // when changed is 0 and impl.B() is true.
        fun ProgressSection(changed: Int, composer: Composer) {
            val impl = composer
            impl.a0(-2130880376)
            if (changed == 0 && impl.B()) {
                impl.S()
            } else {
                val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                val alignment: l0.h_2 = l0.c_2.e
                impl.Z(733328855)
                val measurePolicy: G.r_2 = G.o_2.f(alignment, false, impl, 6)
                impl.Z(-1323940314)
                val hashCode = impl.T.hashCode()
                val localMap: Map<Any?, Any?> = impl.l()
                val factory: () -> Any? = K0.j_2.b
                val skippableContent: h0.s_2 = I0.i0_2.i(fill)
                impl.c0()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.m0()
                }
                Z.B_2.u(impl, measurePolicy, K0.j_2.e)
                Z.B_2.u(impl, localMap, K0.j_2.d)
                val setHash: (Any?, Any?) -> Unit = K0.j_2.f
                if (impl.S || impl.M() != hashCode) {
                    x.H_2.n(hashCode, impl, hashCode, setHash)
                }
                x.H_2.o(0, skippableContent, Z.S0_2(impl), impl, 2058660585)
                impl.Z(-2124194779)
                val theme = impl.j(Ya.f_2.e) as Ya.b_2
                impl.q(false)
                S.l1_2.a(null, theme.h, 2f, 0L, 0, impl, 384, 25)
                x.H_2.p(impl, false, true, false, false)
            }
            val scope: Z.D0_2 = impl.s() ?: return
            scope.d = za.e_2(changed, 1)
        }

        // Places a view built by Wb.p_2 from every input plus a pixel size and a composition flag,
        // under base marked with a fixed string. In the branch that builds it, a null modifier
        // falls back to m.a.
        fun GooglePayButton(
            buttonConfig: Wb.f0_2?,
            enabled: Boolean,
            options: U9.l_2?,
            ready: Boolean,
            onPressed: () -> Unit,
            modifier: l0.p_2?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer
            impl.a0(-2024405419)
            // Each parameter owns a 3-bit field of changed: 0xe, 0x70, 0x380, 0x1c00, 0xe000. A field
            // is filled here only when the caller left it zero, with the lower value when the
            // check is false. For enabled that is 32 or 16, which is 4 or 2 shifted left by 3.
            var dirty: Int = if ((changed and 0xe) == 0) {
                (if (impl.f(buttonConfig)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.g(enabled)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.f(options)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (impl.g(ready)) 2048 else 1024)
            }
            val resultModifier: l0.p_2?
            val withCallback = if ((0xe000 and changed) == 0) dirty or (if (impl.h(onPressed)) 16384 else 8192) else dirty
            // 0x5b6db keeps the low two bits of six 3-bit fields, and 74898 is 2 in each of them,
            // so the body is skipped only when every parameter check was false and impl.B() is
            // true. or 0x30000 fills the sixth field, which belongs to modifier, so after masking
            // it always reads 2.
            if (((withCallback or 0x30000) and 0x5b6db) == 74898 && impl.B()) {
                impl.S()
                resultModifier = modifier
            } else {
                val base = modifier ?: m.a
                // The context from the composition local and wc.g_2.e.c.a go through wc.l_2.b, and
                // toInt() cuts off the fraction, so 47.9 gives 47.
                val sizePx = wc.l_2.b(
                    impl.j(AndroidCompositionLocals_androidKt.b) as Context,
                    wc.g_2.e.c.a
                ).toInt()
                val compositionFlag = impl.j(L0.L0_2.a) as Boolean
                val tagged: l0.p_2 = androidx.compose.ui.platform.a_2.a(base, "google-pay-button")
                val viewFactory = Wb.p_2(compositionFlag, sizePx, enabled, options, ready, buttonConfig, onPressed)
                androidx.compose.ui.viewinterop.a_2.a(Wb.n_2.b, tagged, viewFactory, impl, 6)
                resultModifier = base
            }
            val scope: Z.D0_2 = impl.s() ?: return
            scope.d = Wb.q_2(buttonConfig, enabled, options, ready, onPressed, resultModifier, changed)
        }

        // Starts a builder from de.c_2.d's configuration and module, lets builderAction change it,
        // checks it and builds a de.s_2. For any module other than fe.a_2.a, each registered
        // polymorphic subclass serializer is checked as well, and the first failure throws
        // IllegalArgumentException.
        fun createJson(builderAction: (de.h_2) -> Unit): de.s_2 {
            val from = de.c_2.d
            val builder = de.h_2()
            val defaults: de.j_2 = from.a
            // The crossed assignments here and the argument order below cancel out. With a
            // builderAction that does nothing, the configuration gets the defaults' a, b, c, d, e,
            // f, g, h, i in that order, so changing only one side mixes up the settings.
            builder.a = defaults.a
            builder.b = defaults.d
            builder.c = defaults.b
            builder.d = defaults.c
            val defaultIndent = defaults.e
            builder.e = defaultIndent
            builder.f = defaults.f
            builder.g = defaults.g
            builder.h = defaults.i
            builder.i = defaults.h
            builder.j = from.b
            builderAction.invoke(builder)
            // The indent may differ from exactly four spaces only when builder.f is true; f =
            // false with a two-space indent throws.
            if (!builder.f && builder.e != "    ") {
                throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
            }
            val classDiscriminator = builder.g
            val configuration = de.j_2(
                builder.a,
                builder.c,
                builder.d,
                builder.b,
                builder.e,
                builder.f,
                classDiscriminator,
                builder.i,
                builder.h
            )
            val module: Oc.a_2 = builder.j
            // The instance is built before validation but is returned only if every check passes.
            val json = de.s_2(configuration, module)
            if (module != fe.a_2.a) {
                val collector = Ad.e_2(classDiscriminator)
                // Contextual entries are only type-checked.
                for (entry in (module.a as Map<*, *>).entries) {
                    entry.key as KClass<*>
                }
                for (entry in (module.b as Map<*, *>).entries) {
                    for (subclassEntry in (entry.value as Map<*, *>).entries) {
                        val actualClass = subclassEntry.key as KClass<*>
                        val actualSerializer = subclassEntry.value as Yd.a_2
                        val descriptor: ae.SerialDescriptor = actualSerializer.d()
                        val kind: U4.j_2 = descriptor.kind
                        // Kinds ae.d_2 and ae.k_2.b are rejected first, then ae.m.c, ae.m.d,
                        // ae.f_2 and ae.l_2; any other kind goes on to the property-name check.
                        if (kind is ae.d_2 || kind == ae.k_2.b) {
                            throw IllegalArgumentException(
                                "Serializer for " + actualClass.simpleName +
                                        " can't be registered as a subclass for polymorphic serialization because its kind " +
                                        kind +
                                        " is not concrete. To work with multiple hierarchies, register it as a base class."
                            )
                        }
                        if (kind == ae.m.c || kind == ae.m.d || kind is ae.f_2 || kind is ae.l_2) {
                            throw IllegalArgumentException(
                                "Serializer for " + actualClass.simpleName + " of kind " + kind +
                                        " cannot be serialized polymorphically with class discriminator."
                            )
                        }
                        // Every element name of the subclass descriptor is compared with
                        // collector.b, which is built from classDiscriminator, and the first match
                        // throws.
                        val n: Int = descriptor.e()
                        for (i in 0 until n) {
                            val name: String = descriptor.f(i)
                            if (name == collector.b) {
                                throw IllegalArgumentException(
                                    "Polymorphic serializer for " + actualClass + " has property '" + name +
                                            "' that conflicts with JSON class discriminator. You can either change class discriminator in JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism"
                                )
                            }
                        }
                    }
                }
                // Default serializer and deserializer providers are only type-checked.
                for (entry in (module.c as Map<*, *>).entries) {
                    entry.key as KClass<*>
                    entry.value as Function1<*, *>
                }
                for (entry in (module.e as Map<*, *>).entries) {
                    entry.key as KClass<*>
                    entry.value as Function1<*, *>
                }
            }
            return json
        }

        // Widens value to Long with its sign and shifts it into the high 32 bits, leaving the low
        // half zero: 1 gives 4294967296 and -1 gives the bit pattern 0xFFFFFFFF00000000.
        fun packUpper(value: Int): Long {
            return value.toLong() shl 32
        }

        // Stacks a spinner and optional header and link texts in a node padded by 24f. After an 8f
        // G.c_2.b call comes LoadingSpinner, and each non-null text follows its own 16f G.c_2.b
        // call, styled from the Ya.f_2.d typography.
        fun LoadingSection(changed: Int, composer: Composer, headerText: String?, linkText: String?, modifier: m?) {
            val impl = composer
            impl.a0(311508354)
            // or 6 fixes the first 3-bit field so that the 0x2db mask reads it as 2. 146 is 2 in
            // each of the first three fields, so the body is skipped only when both text checks
            // were false (16 and 128) and impl.B() is true.
            val dirty = changed or 6 or (if (impl.f(headerText)) 32 else 16) or (if (impl.f(linkText)) 256 else 128)
            val resultModifier: m?
            if ((dirty and 0x2db) == 146 && impl.B()) {
                impl.S()
                resultModifier = modifier
            } else {
                val base = m.a
                resultModifier = base
                val padded: l0.p_2 = androidx.compose.foundation.layout.a_2.k(base, 24f, 0.0f, 2)
                impl.Z(-483455358)
                val measurePolicy: G.w_2 = G.u_2.a(G.j_2.c, l0.c_2.m, impl, 0)
                impl.Z(-1323940314)
                val hashCode = impl.T.hashCode()
                val localMap: Map<Any?, Any?> = impl.l()
                val factory: () -> Any? = K0.j_2.b
                val skippableContent: h0.s_2 = I0.i0_2.i(padded)
                impl.c0()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.m0()
                }
                Z.B_2.u(impl, measurePolicy, K0.j_2.e)
                Z.B_2.u(impl, localMap, K0.j_2.d)
                val setHash: (Any?, Any?) -> Unit = K0.j_2.f
                if (impl.S || impl.M() != hashCode) {
                    x.H_2.n(hashCode, impl, hashCode, setHash)
                }
                x.H_2.o(0, skippableContent, Z.S0_2(impl), impl, 2058660585)
                G.c_2.b(impl, androidx.compose.foundation.layout.d_2.k(base, 8f))
                LoadingSpinner(0, impl)
                impl.Z(797875524)
                if (headerText != null) {
                    G.c_2.b(impl, androidx.compose.foundation.layout.d_2.k(base, 16f))
                    impl.Z(1649734758)
                    val typography = impl.j(Ya.f_2.d) as Ya.d_2
                    impl.q(false)
                    // dirty shr 3 and 0xe moves headerText's field into the first slot: 32 becomes
                    // 4 and 16 becomes 2.
                    S.j2_2.b(
                        headerText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        typography.a, impl, dirty shr 3 and 0xe, 0, 65534
                    )
                }
                impl.q(false)
                impl.Z(631160578)
                if (linkText != null) {
                    G.c_2.b(impl, androidx.compose.foundation.layout.d_2.k(base, 16f))
                    impl.Z(1649734758)
                    val typography = impl.j(Ya.f_2.d) as Ya.d_2
                    impl.q(false)
                    // dirty shr 6 and 0xe does the same for linkText: 256 becomes 4 and 128
                    // becomes 2.
                    S.j2_2.b(
                        linkText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        typography.f, impl, dirty shr 6 and 0xe, 0, 65534
                    )
                }
                x.H_2.p(impl, false, false, true, false)
                impl.q(false)
            }
            val scope: Z.D0_2 = impl.s() ?: return
            scope.d = E3.j_2(changed, 14, resultModifier, headerText, linkText)
        }

        // Gives content an s0.x_2 built from three colors and two points. The colors are theme
        // fields b, j and b from Ya.f_2.e; the start is fixed at (200, 200) and both end
        // coordinates follow the animated value. Example: at 600f the end is (600, 600).
        fun ThemedContent(content: h0.s_2, composer: Composer, changed: Int) {
            val impl = composer
            impl.a0(-833932477)
            // Only changed is looked at; content is not checked, so (changed and 0xb) == 2 with
            // impl.B() true skips the body.
            if ((changed and 0xb) == 2 && impl.B()) {
                impl.S()
            } else {
                impl.Z(-2124194779)
                val colors = arrayOfNulls<s0.p_2>(3)
                val themeLocal: Z.n1_2 = Ya.f_2.e
                val firstTheme = impl.j(themeLocal) as Ya.b_2
                impl.q(false)
                colors[0] = s0.p_2(firstTheme.b)
                impl.Z(-2124194779)
                val secondTheme = impl.j(themeLocal) as Ya.b_2
                impl.q(false)
                colors[1] = s0.p_2(secondTheme.j)
                impl.Z(-2124194779)
                val thirdTheme = impl.j(themeLocal) as Ya.b_2
                impl.q(false)
                colors[2] = s0.p_2(thirdTheme.b)
                val colorList = listOf(*colors)
                val offsetAnimation: A.K_2 = A.f_2.c(
                    A.f_2.i(impl),
                    1000.0f,
                    A.f_2.g(A.f_2.k(1000, 2, A.E.c)),
                    impl
                )
                val start = g5.d_2.d(200.0f, 200.0f)
                val end = g5.d_2.d(
                    (offsetAnimation.d.value as Number).toFloat(),
                    (offsetAnimation.d.value as Number).toFloat()
                )
                content.invoke(s0.x_2(colorList, start, end), impl, 48)
            }
            val scope: Z.D0_2 = impl.s() ?: return
            scope.d = Fc.a_2(content, changed, 7)
        }

        // Draws a drawable resource through android.support.v4.media.session.a_2.d with the
        // description "Loading spinner." and a layer block made from an animation targeting 360f.
        fun LoadingSpinner(changed: Int, composer: Composer) {
            val impl = composer
            impl.a0(701834379)
            if (changed == 0 && impl.B()) {
                impl.S()
            } else {
                val rotation: A.K_2 = A.f_2.c(
                    A.f_2.i(impl),
                    360.0f,
                    A.f_2.g(A.f_2.k(1000, 6, null)),
                    impl
                )
                val painter: Drawable = android.support.v4.media.session.a_2.H(2131165581, impl, 0)
                val modifier = m.a
                impl.Z(1157296644)
                // The layer block is rebuilt and stored with j0 only when impl.f reports a changed
                // rotation or M() returns Z.m.a; otherwise the stored block is reused.
                val rotationChanged = impl.f(rotation)
                var layerBlock = impl.M()
                if (rotationChanged || layerBlock === Z.m.a) {
                    layerBlock = o0.f_2(rotation, 18)
                    impl.j0(layerBlock)
                }
                impl.q(false)
                @Suppress("UNCHECKED_CAST")
                android.support.v4.media.session.a_2.d(
                    painter,
                    "Loading spinner.",
                    androidx.compose.ui.graphics.a_2.a(modifier, layerBlock as Function1<Any?, Unit>),
                    null,
                    null,
                    0.0f,
                    null,
                    impl,
                    56,
                    120
                )
            }
            val scope: Z.D0_2 = impl.s() ?: return
            scope.d = za.e_2(changed, 2)
        }

        // Draws text with color wc.l_2.g(impl).g and style S.C0_2.c(impl).g. or 0x1b0 puts 6 in
        // the second and third 3-bit fields, which the 0x2db mask reads as 2 unless changed sets
        // their lowest bit, so the text check mostly decides the 146 test: 2 can skip and 4
        // cannot.
        fun BodyText(text: String, modifier: m?, threeDS: Boolean, composer: Composer, changed: Int) {
            val impl = composer
            impl.a0(-891239469)
            val dirty = changed or (if (impl.f(text)) 4 else 2) or 0x1b0
            val resultModifier: m?
            var resultFlag = threeDS
            if ((dirty and 0x2db) == 146 && impl.B()) {
                impl.S()
                resultModifier = modifier
            } else {
                val base = m.a
                resultModifier = base
                val color = wc.l_2.g(impl).g
                impl.Z(-1404007797)
                impl.q(false)
                S.j2_2.b(
                    text, base, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    S.C0_2.c(impl).g, impl, dirty and 0x7e, 0, 65528
                )
                resultFlag = true
            }
            val scope: Z.D0_2 = impl.s() ?: return
            scope.d = Ca.j_2(text, resultModifier, resultFlag, changed, 1)
        }

        // For each entry of transitionsInProgress, calls Z.Q_2.b with entry.w and an A.U object
        // holding the entry and the shared dialogs list. An item that is not a D3.l_2 throws
        // ClassCastException.
        fun PopulateVisibleList(
            dialogs: j0.t_2,
            transitionsInProgress: List<*>,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer
            impl.a0(1537894851)
            for (item in transitionsInProgress) {
                val entry = item as D3.l_2
                Z.Q_2.b(entry.w, A.U(22, entry, dialogs), impl)
            }
            val scope: Z.D0_2 = impl.s() ?: return
            scope.d = Ba.h_2(dialogs, transitionsInProgress, changed, 9)
        }

        // Reports the whole text at once: startOffset 0 and a partialStartOffset of -1, which
        // ExtractedText defines as full-text content. The selection bounds come from V0.N_2.e and
        // V0.N_2.d applied to value.b.
        fun toExtractedText(value: a1.y_2): ExtractedText {
            val text = ExtractedText()
            val content = value.a.b
            text.text = content
            text.startOffset = 0
            text.partialEndOffset = content.length
            text.partialStartOffset = -1
            val selection = value.b
            text.selectionStart = V0.N_2.e(selection)
            text.selectionEnd = V0.N_2.d(selection)
            // Single-line flag when the text has no line breaks.
            text.flags = if (!value.a.b.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            return text
        }

        // Returns [code, message, details]. An md.f_2 supplies its own a and b with null details;
        // any other throwable gives its simple class name, toString() and a cause plus stack trace
        // string. Unlike buildErrorDetails, the class name comes first here.
        fun getErrorInfo(throwable: Throwable): List<Any?> {
            var code: Any? = throwable.javaClass.simpleName
            val message: Any?
            val details: String?
            when (throwable) {
                is md.f_2 -> {
                    code = throwable.a
                    message = throwable.b
                    details = null
                }

                else -> {
                    message = throwable.toString()
                    details =
                        "Cause: ${throwable.cause}, Stacktrace: ${Log.getStackTraceString(throwable)}"
                }
            }
            return listOf(code, message, details)
        }

        // Runs argsProvider only to see whether it throws and discards its value. An
        // IllegalArgumentException finishes activity and returns true; any other exception
        // propagates with the activity untouched, and normal completion returns false.
        fun finishOnInvalidArgs(activity: Activity, argsProvider: Function0<*>): Boolean {
            return try {
                argsProvider.invoke()
                false
            } catch (e: IllegalArgumentException) {
                activity.finish()
                true
            }
        }

        // A finished task is resolved at once: its exception is thrown first, then cancellation as
        // CancellationException, otherwise its result is returned. An unfinished task gets a
        // completion listener on Xd.a_2.a built from Xd.b_2 and the cancellable wrapper.
        suspend fun awaitTask(task: Task<*>): Any? {
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            // suspendCoroutineUninterceptedOrReturn suspends when the block returns
            // COROUTINE_SUSPENDED and otherwise returns the block's value at once; here that value
            // is cancellable.r(), taken after s() and after the listener is attached.
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                val cancellable = Nd.n_2(1, continuation.intercepted())
                cancellable.s()
                task.addOnCompleteListener(Xd.a_2.a, Xd.b_2(cancellable, 0))
                cancellable.r()
            }
        }

        // The result keeps e as its cause, and its message joins the target, e.message (printed as
        // null when absent) and a fixed advice text.
        fun createConnectionException(url: String?, e: IOException): ba.a_2 {
            val urlInParentheses = "($url)"
            // The url is added in parentheses only when it is non-blank. Example: url = "abc"
            // gives "Stripe (abc)", and null or blank gives "Stripe".
            val target = listOfNotNull(
                "Stripe",
                if (url == null || url.isBlank()) null else urlInParentheses
            ).joinToString(" ")
            return ba.a_2(
                "IOException during API request to " + target + ": " + e.message +
                        ". Please check your internet connection and try again. If this problem persists, you should check Stripe's service status at https://twitter.com/stripestatus, or let us know at support@stripe.com.",
                e
            )
        }

        // Fills code and message only when the exception or its direct cause is an f8.G_2; deeper
        // nesting, other types and null give an empty map. In the cause case, the second id.a_2
        // argument is the cause's own cause, or the cause itself when that is null.
        fun getErrorMap(exception: Exception?): HashMap<String, Any?> {
            val map = HashMap<String, Any?>()
            if (exception != null) {
                var exp: id.a_2? = null
                if (exception is f8.G_2) {
                    exp = id.a_2(
                        exception,
                        exception.cause
                    )
                } else if (exception.cause != null && exception.cause is f8.G_2) {
                    exp = id.a_2(
                        exception.cause as f8.G_2,
                        if ((exception.cause!!.cause != null)) exception.cause!!
                            .cause else exception.cause
                    )
                }
                if (exp != null) {
                    map["code"] = exp.a
                    map["message"] = exp.b
                }

                if (map.containsKey("code")) {
                    val code = map["code"] as String?
                    Objects.requireNonNull(code)
                    // An unknown code is logged with the full exception; the requireNonNull just
                    // above throws NullPointerException when exp.a was null.
                    if (code == "unknown") {
                        Log.e("FLTFirebaseFirestore", "An unknown error occurred", exception)
                    }
                }
            }
            return map
        }

        // From API level 31 (Build.VERSION_CODES.S) the adjustment comes from Z0.v_2.a.a(context),
        // and older levels use 0; each call builds a new loader, settings and Z0.k_2.
        fun createFontFamilyResolver(context: Context): Z0.k_2 {
            val fontLoader = Z0.a_2(context, 0)
            val adjustment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Z0.v_2.a.a(context) else 0
            val settings = Z0.b_2(adjustment)
            return Z0.k_2(fontLoader, settings)
        }

        // Rebuilds a T4.a_2 from its JSON form. Versions above 1 throw T4.q_2, and every version
        // at or below 1 is read the same way. Keys read with get methods are required and throw
        // JSONException when missing. An unknown source name throws IllegalArgumentException from
        // valueOf.
        @Throws(JSONException::class)
        fun parseAccessToken(jsonObject: JSONObject): T4.a_2 {
            val version: Int = jsonObject.getInt("version")
            if (version > 1) {
                throw T4.q_2("Unknown AccessToken serialization format.")
            }
            val token: String = jsonObject.getString("token")
            val expiresAt: Long = jsonObject.getLong("expires_at")
            val permissionsArray: JSONArray = jsonObject.getJSONArray("permissions")
            val declinedPermissionsArray: JSONArray =
                jsonObject.getJSONArray("declined_permissions")
            val expiredPermissionsArray: JSONArray? =
                jsonObject.optJSONArray("expired_permissions")
            val lastRefresh: Long = jsonObject.getLong("last_refresh")
            val source: String = jsonObject.getString("source")
            val accessTokenSource = T4.h_2.valueOf(source)
            val applicationId: String = jsonObject.getString("application_id")
            val userId: String = jsonObject.getString("user_id")
            val dataAccessExpirationTime =
                jsonObject.optLong("data_access_expiration_time", 0L)
            val graphDomain = jsonObject.optString("graph_domain", null)
            return T4.a_2(
                token,
                applicationId,
                userId,
                m5.K_2.C(permissionsArray),
                m5.K_2.C(declinedPermissionsArray),
                if (expiredPermissionsArray == null) ArrayList<String>() else m5.K_2.C(expiredPermissionsArray),
                accessTokenSource,
                Date(expiresAt),
                Date(lastRefresh),
                Date(dataAccessExpirationTime),
                graphDomain
            )
        }

        // Example: value 5 and message "Count" give "Count value: 5"; value is inserted through
        // its toString().
        fun formatValueMessage(value: Any, message: String): String {
            return "$message value: $value"
        }
    }

    /**
     * Both interface methods do nothing here, so calls to a() or b() through either interface have
     * no effect unless a subclass overrides them.
     */
    override fun a() {}

    override fun b() {}

    abstract fun register(name: String?, action: Function1<*, *>?): PluginHelpers

    abstract fun create(): Any?
}
