/*
 * Wraps one renderFormElements call in a two-argument function. The first argument must be a
 * Composer. The second is cast to Number, but its value is never used. All other arguments come
 * from the captured fields.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import app.consent.screen.renderFormElements
import app.consent.state.ConsentAction
import app.consent.ui.ConsentDoneCallback
import app.consent.ui.ConsentEventHandler
import kotlin.jvm.internal.Lambda

/** Recomposes the form with the captured arguments. */
class FormContentLambda(val enabled: Boolean, val label: String, val title: ConsentEventHandler, val icon: ConsentDoneCallback, val trailing: ConsentDoneCallback, val actions: ConsentAction, val modifier: ComposeState, val controller: ConsentAction, val footer: ConsentDoneCallback, val body: ConsentDoneCallback, val flags: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Bit 0 is forced on before the value goes through Z.B_2.y. For example, flags 0 becomes 1
        // and flags 6 becomes 7.
        val changed = Z.B_2.y(flags or 1)
        renderFormElements(enabled, label, title, icon, trailing, actions, modifier, controller, footer, body, composer, changed)
        return Unit
    }
}
