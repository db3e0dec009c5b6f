// Stands in for the UI toolkit's holders of an embedded Android view (obfuscated k1 names): a view group around [view]; [N] is set while it draws.
package k1

import android.content.Context
import android.view.View
import android.view.ViewGroup

open class j_2(context: Context, @JvmField val view: View) : ViewGroup(context) {
    @JvmField var N = false

    init {
        addView(view)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = view.layout(0, 0, r - l, b - t)
}

/** The holder that a view factory's view gets. */
class r_2(context: Context, view: View) : j_2(context, view)
