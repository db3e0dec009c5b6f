/*
 * Tests Android-bound helpers of PluginHelpers under Robolectric so that framework classes run on
 * the JVM. Each test builds real objects: activities, view trees, key events, translation
 * responses, shared preferences and bitmap-backed canvases. It then checks what one helper returns
 * or changes. The tests share only the application and two field paths, so their order does not
 * matter. The token test resets the token manager singleton first, because a token left over from
 * another test would change which broadcasts it sees.
 */
package bridge

import accessibility.TranslationHost
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.SystemClock
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.View
import android.view.autofill.AutofillId
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse
import android.widget.FrameLayout
import androidx.lifecycle.viewmodel.MutableCreationExtras
import auth.AuthToken
import auth.SdkContext
import auth.TokenManager
import broadcasts.LocalBroadcaster
import com.google.firebase.firestore.FirebaseFirestore
import drawing.CanvasDrawScopeRef
import firestore.Bound
import firestore.CompositeFilterSpec
import firestore.FieldFilterSpec
import firestore.FieldPathRef
import firestorecore.CoreQuery
import firestorecore.FilterOperator
import geometry.SizeValue
import graphics.CanvasRef
import graphics.RectangleOutline
import graphics.RoundRectRef
import graphics.RoundedOutline
import layers.GraphicsLayerRef
import loaderrors.FallbackOptions
import mathutil.MathHelpers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import pigeon.QueryParameters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import semantics.ActionEntry
import semantics.ActionKeys
import semantics.NodeEntry
import text.AnnotatedText
import trackselection.ExclusionTracker
import viewmodelextras.ExtrasDefaults

@RunWith(RobolectricTestRunner::class)
class PluginHelpersAndroidTest {
    /**
     * This is the application instance that the extras test expects back unchanged, and every view
     * and preference lookup below uses it as its context.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun applicationComesFromTheCreationExtras() {
        // assertSame proves that requireApplication hands back the instance stored under that key,
        // not an equal one.
        assertSame(app, PluginHelpers.requireApplication(MutableCreationExtras().apply { set(androidx.lifecycle.w0_2.d, app) }))
        // With empty extras the lookup finds nothing, and the helper fails with the standard
        // requireNotNull message instead of returning null.
        assertEquals("Required value was null.", assertThrows(IllegalArgumentException::class.java) { PluginHelpers.requireApplication(ExtrasDefaults.empty) }.message)
    }

    @Test
    fun decorFitsSystemWindowsFollowsTheFlag() {
        // setup() drives the activity through its start-up calls, so the window already has a
        // decor view when the flag is set.
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        PluginHelpers.setDecorFitsSystemWindows(window, false)
        assertFalse(window.decorFitsSystemWindows())
    }

    @Test
    fun descendantIsSearchedBelowTheChildrenOnly() {
        val leaf = View(app).apply { id = 7 }
        // The tree is root (id 9), then an unnamed FrameLayout, then leaf (id 7), so the match
        // sits two levels below the root.
        val root = FrameLayout(app).apply { id = 9; addView(FrameLayout(app).apply { addView(leaf) }) }
        assertSame(leaf, PluginHelpers.findDescendantById(root, 7))
        // The root's own id is not found, because the search starts at the children and never
        // tests the view it was given.
        assertNull(PluginHelpers.findDescendantById(root, 9))
        // A view with no children yields null even when its own id matches.
        assertNull(PluginHelpers.findDescendantById(leaf, 7))
    }

    @Test
    fun keyEventGivesItsKeyAndActionType() {
        // The logical key is the key code widened to Long, so the back key's code gives 4L.
        assertEquals(4L, PluginHelpers.toLogicalKey(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        // With the same key code, down maps to 2, up to 1 and multiple to 0.
        assertEquals(listOf(2, 1, 0), listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP, KeyEvent.ACTION_MULTIPLE).map { PluginHelpers.toKeyActionType(KeyEvent(it, 4)) })
    }

    @Test
    fun translatedTextReachesTheNodesTranslationAction() {
        val seen = ArrayList<String>()
        val host = TranslationHost()
        // Node 3 has a translation action that records the text of the AnnotatedText it receives;
        // node 5 has an entry but no node.
        host.nodes[3] = NodeEntry(NodeEntry.Node(mapOf(ActionKeys.textTranslation to ActionEntry(null, { t: Any? -> seen.add((t as AnnotatedText).b) }))))
        host.nodes[5] = NodeEntry(null)
        // A response gets an "android:text" value only when text is non-null, so id 6 arrives with
        // no value at all.
        fun response(id: Int, text: String?) = ViewTranslationResponse.Builder(AutofillId(id)).apply {
            if (text != null) setValue("android:text", TranslationResponseValue.Builder(0).setText(text).build())
        }.build()
        val responses = LongSparseArray<ViewTranslationResponse>()
        // The keys are the view ids as longs, which match the host's node keys. Id 4 has no entry,
        // id 5 has no node, and id 6 has no text, so only id 3 may reach an action.
        listOf(3 to "Hallo", 4 to "no node", 5 to "node gone", 6 to null).forEach { responses.put(it.first.toLong(), response(it.first, it.second)) }
        PluginHelpers.applyTranslations(host, responses)
        // Only "Hallo" arrives, so each of the three other cases is skipped without an exception.
        assertEquals(listOf("Hallo"), seen)
    }

    @Test
    fun authTokenIsCachedAndItsChangesBroadcast() {
        // Initializing the SDK with the application gives the token manager access to the
        // preferences and the local broadcaster used below.
        SdkContext.sdkInitialize(app)
        TokenManager.instance = null
        val intents = ArrayList<Intent>()
        // The receiver records every token-changed intent, so the final check sees the full
        // sequence of changes.
        LocalBroadcaster.getInstance(app).registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    intents.add(intent)
                }
            },
            IntentFilter("com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED"),
        )
        val key = "com.facebook.AuthenticationManager.CachedAuthenticationToken"
        val prefs = app.getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0)
        val token = AuthToken("t1")
        PluginHelpers.setCurrentAuthenticationToken(token)
        // A distinct but equal token is set again. Only two intents are recorded, so an equal
        // token causes no broadcast.
        PluginHelpers.setCurrentAuthenticationToken(AuthToken("t1"))
        // The cached value is the token serialized as JSON holding its token string.
        assertEquals("{\"token_string\":\"t1\"}", prefs.getString(key, null))
        PluginHelpers.setCurrentAuthenticationToken(null)
        // Clearing the token removes the key instead of storing an empty value.
        assertFalse(prefs.contains(key))
        // Each intent carries the old and the new token: first null to t1, then t1 to null.
        assertEquals(
            listOf(null to token, token to null),
            intents.map { it.getParcelableExtra<AuthToken>("com.facebook.sdk.EXTRA_OLD_AUTHENTICATION_TOKEN") to it.getParcelableExtra<AuthToken>("com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN") },
        )
    }

    @Test
    fun loadingStatsCountTheTracksExcludedNow() {
        // The tracker covers three tracks, and none is excluded at the start.
        val tracker = ExclusionTracker(3)
        val now = SystemClock.elapsedRealtime()
        // Track 0 stays excluded for a minute. Track 2's exclusion ends at the current time, so it
        // has already expired by the time the stats are read.
        tracker.exclude(0, now + 60_000)
        tracker.exclude(2, now)
        // The 3 matches the track count, and the last 1 counts only track 0, because the exclusion
        // that ends exactly now is not counted.
        assertEquals(FallbackOptions(1, 0, 3, 1), PluginHelpers.getLoadingStats(tracker))
    }

    private val a = FieldPathRef.fromSegments("a")
    /**
     * b is a nested two-segment path; the toSetList check later expects ["b", "c"] to become this
     * path.
     */
    private val b = FieldPathRef.fromSegments("b", "c")

    @Test
    fun queryParametersBuildTheQuery() {
        // OR groups two conditions, and where adds "<=" plus the unknown operator "~". Both
        // startAt and startAfter are given, along with endBefore and a limit from the end.
        val params = QueryParameters().apply {
            filters = mapOf(
                "op" to "OR",
                "queries" to listOf(mapOf("fieldPath" to a, "op" to ">", "value" to 1), mapOf("fieldPath" to b, "op" to "in", "value" to listOf(2))),
            )
            where = listOf(listOf(a, "<=", 9), listOf(b, "~", 0))
            limitToLast = 5
            orderBy = listOf(listOf(a, true))
            startAt = listOf(1)
            startAfter = listOf(2)
            endBefore = listOf(8)
        }
        // The composite comes first and the "<=" filter second, and OR becomes operator code 2.
        // The "~" condition is dropped without an error.
        val filters = listOf(
            CompositeFilterSpec(2, listOf(FieldFilterSpec(a, FilterOperator.GREATER_THAN, 1), FieldFilterSpec(b, FilterOperator.IN, listOf(2)))),
            FieldFilterSpec(a, FilterOperator.LESS_THAN_OR_EQUAL, 9),
        )
        // The order flag true becomes direction 2, and limitToLast gives limit 5 with limit type
        // 2. startAfter replaces startAt, so the start is Bound([2], false), and endBefore gives
        // Bound([8], false). The collection group is null because the group flag is false.
        assertEquals(
            CoreQuery("users", null, filters, listOf(a to 2), 5, 2, Bound(listOf(2), false), Bound(listOf(8), false)),
            PluginHelpers.toSnapshotQuery(FirebaseFirestore(), "users", false, params)!!.core,
        )
    }

    @Test
    fun cursorsNeedAnOrderAndBadParametersGiveNullOrThrow() {
        val db = FirebaseFirestore()
        // As a collection group query, the collection name is stored as the group. With no
        // orderBy, the startAt cursor is not applied and stays null.
        val unordered = PluginHelpers.toSnapshotQuery(db, "users", true, QueryParameters().apply { where = listOf(); startAt = listOf(1) })!!.core
        assertEquals(listOf("users", null), listOf(unordered.collectionGroup, unordered.startAt))
        // Parameters without a where list give no query.
        assertNull(PluginHelpers.toSnapshotQuery(db, "users", false, QueryParameters()))
        // An endAt with two values for a single order field gives null instead of a query.
        assertNull(PluginHelpers.toSnapshotQuery(db, "users", false, QueryParameters().apply { where = listOf(); orderBy = listOf(listOf(a, false)); endAt = listOf(1, 2) }))
        // An unknown operator with no value inside an AND composite throws an Error, whereas the
        // top-level "~" condition above was dropped.
        assertThrows(Error::class.java) { PluginHelpers.parseFilter(mapOf("op" to "AND", "queries" to listOf(mapOf("fieldPath" to a, "op" to "~")))) }
        assertEquals(listOf(b), PluginHelpers.toSetList(listOf(listOf("b", "c"))))
    }

    @Test
    fun layerDrawsItsContentAndRegistersWithItsParent() {
        // The 20 by 20 bitmap gives the canvas real storage, so the save count can be read after
        // drawing.
        val canvas = CanvasRef(Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)))
        val outer = CanvasDrawScopeRef().apply { drawContext.setCanvas(canvas) }
        // The parent's draw block does nothing. Its dependency tracker is where drawLayer records
        // each child.
        val parent = GraphicsLayerRef({}, RectangleOutline(RectF()))
        outer.drawContext.graphicsLayer = parent
        val seen = ArrayList<Any?>()
        // Each draw records the size, the current layer and the density that the draw block sees.
        fun layer() = GraphicsLayerRef({ seen.addAll(listOf(it.drawContext.getSize(), it.drawContext.graphicsLayer, it.drawParams.density)) }, RoundedOutline(RoundRectRef(RectF(0f, 0f, 10f, 5f), 2f))).apply {
            topLeft = SizeValue.pack(2, 3)
            size = SizeValue.pack(10, 5)
            clip = true
            density = 2f
            impl.alpha = 0.5f
        }
        val first = layer()
        // Tracking must be on before drawLayer runs; the last assertion shows that drawing fails
        // once it is off.
        parent.childDependencies.tracking = true
        val second = layer()
        PluginHelpers.drawLayer(outer, first)
        PluginHelpers.drawLayer(outer, second)
        // Inside its own draw, each layer sees its own size, itself as the current layer and its
        // density 2.
        assertEquals(listOf(MathHelpers.toSize(first.size), first, 2f, MathHelpers.toSize(second.size), second, 2f), seen)
        // Each child gets one parent.
        assertEquals(listOf(1, 1), listOf(first.parentCount, second.parentCount))
        assertEquals(setOf(first, second), parent.childDependencies.dependencySet)
        // The save count is back to 1, so every save made for the offset, clip and alpha is
        // restored.
        assertEquals(1, canvas.nativeCanvas.saveCount)
        // Marking first as the old dependency simulates a child carried over from the previous
        // frame.
        parent.childDependencies.oldDependency = first
        PluginHelpers.drawLayer(outer, first)
        // Redrawing that child clears the old dependency and leaves its parent count at 1 instead
        // of raising it.
        assertEquals(listOf(1, null), listOf(first.parentCount, parent.childDependencies.oldDependency))
        parent.childDependencies.tracking = false
        assertThrows(IllegalStateException::class.java) { PluginHelpers.drawLayer(outer, first) }
    }

    @Test
    fun tagHolderIsMadeOnceAndKeptOnTheView() {
        val view = View(app)
        val holder = PluginHelpers.getOrCreateTagHolder(view)
        assertSame(holder, PluginHelpers.getOrCreateTagHolder(view))
        // The holder is stored as a tag on the view under an id resource looked up by name. This
        // is why a second call finds the same object.
        assertSame(holder, view.getTag(app.resources.getIdentifier("pooling_container_listener_holder_tag", "id", "app.parts")))
    }
}
