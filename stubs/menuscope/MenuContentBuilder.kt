// Stands in for the UI toolkit's context-menu builder block (ContextMenuScope.() -> Unit as compiled).
package menuscope

import contextmenu.ContextMenuScope

typealias MenuContentBuilder = (ContextMenuScope) -> Unit
