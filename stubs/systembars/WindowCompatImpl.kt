// Stand-in for the window-compat helpers of API 30 and 35: whether the decor view fits the system windows.
package systembars

import android.view.Window

object WindowCompatImpl {
    @JvmStatic
    fun applyApi35(window: Window, decorFitsSystemWindows: Boolean) = window.setDecorFitsSystemWindows(decorFitsSystemWindows)

    @JvmStatic
    fun applyApi30(window: Window, decorFitsSystemWindows: Boolean) = window.setDecorFitsSystemWindows(decorFitsSystemWindows)
}
