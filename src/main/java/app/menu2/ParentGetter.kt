package app.menu2

import android.view.ViewParent

/**
 * Function reference to [ViewParent.getParent], kept as a single reusable instance.
 */
object ParentGetter : Function1<ViewParent, ViewParent?> {
    /**
     * Returns null at the top of the view hierarchy.
     */
    override fun invoke(view: ViewParent): ViewParent? {
        return view.parent
    }
}
