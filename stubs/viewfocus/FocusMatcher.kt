// Stands in for the UI toolkit's view predicate that matches a view by its id.
package viewfocus

import android.view.View

class FocusMatcher(@JvmField val id: Int, @JvmField val kind: Int) : (View) -> Boolean {
    override fun invoke(view: View) = view.id == id
}
