/*
 * A closed-or-open menu state; only the open case carries a position, so callers branch on the
 * subtype.
 */
package app.menu

/** Whether a context menu is closed, or open and where. */
sealed class ContextMenuStatus

data object ContextMenuStatusClosed : ContextMenuStatus()

/** Open at [position], a packed offset. */
data class ContextMenuStatusOpen(@JvmField val position: Long) : ContextMenuStatus()
