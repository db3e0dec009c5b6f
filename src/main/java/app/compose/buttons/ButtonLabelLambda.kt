/*
 * Composes a button label by calling its content with bits taken from the stored changed value.
 */
package app.compose.buttons

/** A button's label: composes its [content] (the button's [enabled] state and [changed] bits with it). */
class ButtonLabelLambda(@JvmField val enabled: Boolean, @JvmField val content: h0.s_2, @JvmField val changed: Int, @JvmField val kind: Int) :
    (Any?, Any?) -> Any? {
    /**
     * Example: a stored changed of 48 becomes (48 shr 3) and 0xe, which is 6.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = content(composer, (this.changed shr 3) and 0xe)
}
