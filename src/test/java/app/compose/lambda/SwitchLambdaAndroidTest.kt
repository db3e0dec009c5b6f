/*
 * Runs the Android-bound SwitchLambda cases under Robolectric so that real Path, MotionEvent, View
 * and WindowInsets objects exist. It covers an outline drawn after content, a touch filter that
 * decides on the down event, a reference-counted insets listener on a View, and a header that
 * needs the application context.
 */
package app.compose.lambda

import android.graphics.Path
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import graphics.PaintBrush
import graphics.PathOutline
import graphics.PathRef
import insets.InsetsHolder
import nodes.ContentDrawer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pointer.DispatchState
import pointer.TouchInterop
import touch.TouchFilterState

@RunWith(RobolectricTestRunner::class)
class SwitchLambdaAndroidTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun outlinesAreDrawnOverTheContent() {
        val path = PathRef(Path())
        val drawer = ContentDrawer()
        SwitchLambda(6, PathOutline(path), PaintBrush(7L))(drawer)
        SwitchLambda(7, path, PaintBrush(8L))(drawer)
        // Both kinds draw content first and the path after it, with the brush's value and a null
        // third entry. Kind 6 unwraps the outline to the same path.
        assertEquals(listOf(listOf("content"), listOf(path, 7L, null), listOf("content"), listOf(path, 8L, null)), drawer.canvas.drawn)
    }

    @Test
    fun theDownEventDecidesWhetherTheViewTakesTheGesture() {
        val filter = TouchFilterState()
        var takes = true
        val states = ArrayList<Any?>()
        val touch = SwitchLambda(20, filter, TouchInterop { takes })
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN)) {
            touch(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
            // Cleared after the first event. The move keeps Dispatching, so only the next down
            // asks the interop again and switches to NotDispatching.
            takes = false
            states.add(filter.dispatchState)
        }
        assertEquals(listOf(DispatchState.Dispatching, DispatchState.Dispatching, DispatchState.NotDispatching), states)
    }

    @Test
    fun insetsListenerIsInstalledOnTheFirstAccess() {
        val view = View(context)
        val holder = InsetsHolder()
        val access = SwitchLambda(28, holder, view)
        val disposers = listOf(access(Z.O_2()), access(Z.O_2())).map { it as EffectDisposer }
        assertEquals(listOf(7, 7), disposers.map { it.kind })
        val insets = WindowInsets.Builder().build()
        view.dispatchApplyWindowInsets(insets)
        // The two accesses counted, and the dispatched insets reach the holder as the same
        // instance.
        assertEquals(2, holder.accessCount)
        assertSame(insets, holder.insets)
        val later = WindowInsets.Builder().build()
        disposers[0].dispose()
        view.dispatchApplyWindowInsets(later)
        // With one disposer left, the listener still delivers later insets. After the second is
        // disposed the count is 0 and newer insets no longer arrive.
        assertSame(later, holder.insets)
        disposers[1].dispose()
        view.dispatchApplyWindowInsets(WindowInsets.Builder().build())
        assertEquals(listOf(0, later), listOf(holder.accessCount, holder.insets))
    }

    @Test
    fun editingHeaderRestartsThroughKind20() {
        val composer = Composer().apply { locals[AndroidCompositionLocals_androidKt.b] = context }
        SwitchLambda2(pb.Z0_2("pm_1", "card", last4 = "4242"), l0.m.a, 0, 20)(composer, 0)
        // The header text joins the second constructor value and the last4 digits behind a dotted
        // mask.
        assertEquals("Editing card ···· 4242", composer.nodes.single().args.first())
    }
}
