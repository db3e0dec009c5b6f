// Stands in for the UI toolkit's ContextMenuScope: collects the items a menu builder adds.
package contextmenu

import androidx.compose.runtime.Composer

class ContextMenuScope {
    class Item(@JvmField val label: (Composer, Int) -> Any?, @JvmField val enabled: Boolean, @JvmField val onClick: () -> Unit)

    @JvmField val items = ArrayList<Item>()

    companion object {
        @JvmStatic
        fun addItem(scope: ContextMenuScope, label: (Composer, Int) -> Any?, enabled: Boolean, onClick: () -> Unit) {
            scope.items.add(Item(label, enabled, onClick))
        }
    }
}
