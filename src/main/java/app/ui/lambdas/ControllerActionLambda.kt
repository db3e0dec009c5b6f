/*
 * Runs one of eight ItemHolder actions chosen by kind; kinds 0 to 3 make a single call and return
 * true, so they can back semantics actions.
 */
package app.ui.lambdas

import app.ui.common.ItemHolder
import kotlin.jvm.internal.Lambda

/**
 * Field-backed lambda: signature () -> Any?, returning true for kinds 0-3 and Unit otherwise
 */
internal class ControllerActionLambda(
    val controller: ItemHolder,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> { controller.showStart(); true }
        1 -> { controller.setSelecting(true); true }
        2 -> { controller.setHandlesShown(true); true }
        3 -> { controller.hideHandles(); true }
        // Kinds 4 to 6 also call refresh() and return Unit; any other kind dismisses.
        4 -> { controller.setHandlesShown(true); controller.refresh(); Unit }
        5 -> { controller.hideHandles(); controller.refresh(); Unit }
        6 -> { controller.showStart(); controller.refresh(); Unit }
        else -> { controller.dismiss(); Unit }
    }
}
