/*
 * Holds the view an input lambda works on; it is also named ViewHolder.
 */
package app.views

import android.view.View

/** Holds the [view] that an input lambda works on. */
class ViewRef(@JvmField val view: View)

typealias ViewHolder = ViewRef
