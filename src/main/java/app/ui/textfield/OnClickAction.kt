/*
 * Wraps a header click; invoke always just runs onClick, whatever kind holds.
 */
package app.ui.textfield

import app.consent.ui.ConsentDoneCallback

/** The header's click: runs [onClick]. */
class OnClickAction(@JvmField val onClick: ConsentDoneCallback, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() = onClick()
}
