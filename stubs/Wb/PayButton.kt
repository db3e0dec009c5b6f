// Stands in for the payment SDK's wallet pay button (obfuscated Wb names): its config, the view factory, the view update and the restart lambda.
package Wb

import android.content.Context
import android.view.View

/** The button's configuration. */
open class f0_2

/** The view factory [b]: a plain button. */
object n_2 {
    @JvmField val b: (Context) -> View = { android.widget.Button(it) }
}

/** Updates the button: enabled as [enabled], a click runs [onPressed]. */
class p_2(
    inspectionMode: Boolean,
    cornerRadiusPx: Int,
    private val enabled: Boolean,
    options: U9.l_2?,
    ready: Boolean,
    config: f0_2?,
    private val onPressed: () -> Unit,
) : (View) -> Unit {
    override fun invoke(view: View) {
        view.isEnabled = enabled
        view.setOnClickListener { onPressed() }
    }
}

class q_2(vararg captured: Any?) : Z.RecordedLambda("Wb.q_2", captured)
