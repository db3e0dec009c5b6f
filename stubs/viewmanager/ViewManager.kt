// Stand-in for the payment SDK's native view-manager base class (obfuscated outside code).
package viewmanager

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** Makes the native view of one kind: content description = kind, tag = the creation args it was given. */
open class ViewManager(@JvmField val kind: String) {
    fun createView(context: Context, args: Map<*, *>?): View = FrameLayout(context).apply {
        contentDescription = kind
        tag = args
    }
}
