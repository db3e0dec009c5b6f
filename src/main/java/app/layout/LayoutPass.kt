/*
 * Calls each positioned callback once per layout, in list order; pending is only stored here.
 */
package app.layout

/** A layout pass: [layout] tells the positioned callbacks; [pending] marks a dispatch still to come. */
class LayoutPass(private val onPositioned: List<() -> Unit>) {
    @JvmField var pending: Any? = null

    fun layout() = onPositioned.forEach { it() }
}
