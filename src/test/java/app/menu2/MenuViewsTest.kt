/*
 * Runs the menu view helpers on Robolectric views. ViewGroupIterator walks a ViewGroup's children
 * and removes the one last returned. ParentGetter returns a view's parent, or null at the top.
 * ViewRunnable either requests layout or asks the parent to bring the view's rectangle on screen,
 * depending on the number it is built with.
 */
package app.menu2

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun iteratorWalksAndRemovesChildren() {
        val group = FrameLayout(context)
        val views = List(3) { View(context) }
        views.forEach(group::addView)
        val iterator = ViewGroupIterator(group)
        assertSame(views[0], iterator.next())
        assertSame(views[1], iterator.next())
        // remove drops views[1], the child last returned by next, and the walk continues with
        // views[2] without skipping.
        iterator.remove()
        assertSame(views[2], iterator.next())
        assertFalse(iterator.hasNext())
        assertEquals(listOf(views[0], views[2]), (0 until group.childCount).map(group::getChildAt))
    }

    @Test
    fun parentGetterClimbsToTheTop() {
        val outer = FrameLayout(context)
        val inner = FrameLayout(context)
        outer.addView(inner)
        assertSame(outer, ParentGetter(inner))
        // outer has no parent, so the result is null.
        assertNull(ParentGetter(outer))
    }

    @Test
    fun runnableRefreshesOrAsksForTheViewsOwnBounds() {
        var asked: Rect? = null
        val parent = object : FrameLayout(context) {
            override fun requestChildRectangleOnScreen(child: View, rectangle: Rect, immediate: Boolean): Boolean {
                asked = Rect(rectangle)
                return false
            }
        }
        val view = View(context)
        parent.addView(view)
        // Laying out from 30,40 to 80,60 gives a view 50 wide and 20 high.
        view.layout(30, 40, 80, 60)
        ViewRunnable(view, 1).run()
        // With 1, the parent is asked for the view's own bounds in local coordinates: origin 0,0
        // and size 50 by 20, not its offset 30,40 in the parent.
        assertEquals(Rect(0, 0, 50, 20), asked)

        view.layout(0, 0, 10, 10)
        // layout cleared any pending request, so the true below can only come from ViewRunnable
        // with 0 calling requestLayout.
        assertFalse(view.isLayoutRequested)
        ViewRunnable(view, 0).run()
        assertEquals(true, view.isLayoutRequested)
    }
}
