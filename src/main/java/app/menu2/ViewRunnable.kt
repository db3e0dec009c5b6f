package app.menu2

import android.graphics.Rect
import android.view.View

/**
 * Runnable that either refreshes a view or brings the view's full bounds onto the screen.
 */
class ViewRunnable(val view: View, val variant: Int) : Runnable {
    /**
     * Variant 0 refreshes the view. Any other variant scrolls the view into sight.
     */
    override fun run() {
        when (variant) {
            0 -> ViewHelper.refresh(view)
            else -> {
                // The view's bounds in its own coordinates, as requestRectangleOnScreen expects.
                val rect = Rect(0, 0, view.width, view.height)
                // Passing false allows the scroll to be animated rather than immediate.
                view.requestRectangleOnScreen(rect, false)
            }
        }
    }
}
