// Stands in for the UI toolkit's dialog window provider (l1.r_2) and the dialog's layout view (l1.p_2) that holds the dialog's window [x].
package l1

import android.content.Context
import android.view.Window
import android.widget.FrameLayout

interface r_2

open class p_2(context: Context, @JvmField val x: Window) : FrameLayout(context), r_2
