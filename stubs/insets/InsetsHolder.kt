// Stands in for the UI toolkit's window-insets holder of a view (invented insets.*): how many use it and its listener, which keeps the last insets.
package insets

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation

class InsetsHolder {
    @JvmField var accessCount = 0
    @JvmField var insets: WindowInsets? = null
    @JvmField val insetsListener = InsetsListener(this)
}

/** Keeps the insets a view gets and asks for them once it is attached. */
class InsetsListener(private val holder: InsetsHolder) :
    WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP), View.OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {
    /**
     * Stores every dispatch, while the toolkit's listener skips updates while an inset animation
     * runs.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsets) = insets.also { holder.insets = it }

    override fun onProgress(insets: WindowInsets, animations: MutableList<WindowInsetsAnimation>) = insets.also { holder.insets = it }

    override fun onViewAttachedToWindow(view: View) = view.requestApplyInsets()

    override fun onViewDetachedFromWindow(view: View) {}
}
