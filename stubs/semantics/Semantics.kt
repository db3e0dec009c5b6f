// Stand-in for the UI toolkit's semantics: a node's entry, its configuration, action keys and actions, and the helpers that set them.
package semantics

/** A node as the host keeps it; [node] is null once the node is gone. */
class NodeEntry(@JvmField val node: Node?) {
    class Node(@JvmField val config: Map<Any, Any?>)
}

object ConfigAccess {
    @JvmStatic
    fun getOrNull(config: Map<Any, Any?>, key: Any): Any? = config[key]
}

object ActionKeys {
    @JvmField
    val textTranslation = "SetTextSubstitution"
}

class ActionEntry(@JvmField val label: String?, @JvmField val action: Function<*>?)

typealias SemanticsAction = ActionEntry

interface SemanticsScope

/** A node's semantics configuration: its [values] (or [properties]), which [a] holds under its obfuscated name. */
class SemanticsConfig : SemanticsScope {
    @JvmField val values = LinkedHashMap<Any?, Any?>()
    val properties get() = values

    @JvmField val a = Values(values)

    /** [b] tells whether a key is set. */
    class Values(private val values: Map<Any?, Any?>) {
        fun b(key: Any?): Boolean = key in values
    }

    fun set(key: Any?, value: Any?) {
        values[key] = value
    }
}

object SemanticsActions {
    @JvmField val onClick = "OnClick"
    @JvmField val dismiss = "Dismiss"
    @JvmField val expand = "Expand"
    @JvmField val partialExpand = "PartialExpand"
    @JvmField val contentDescription = "ContentDescription"
    @JvmField val setText = "SetText"
    @JvmField val insertText = "InsertTextAtCursor"
    @JvmField val setSelection = "SetSelection"
    @JvmField val onImeAction = "PerformImeAction"
    @JvmField val onLongClick = "OnLongClick"
    @JvmField val copyText = "CopyText"
    @JvmField val cutText = "CutText"
    @JvmField val pasteText = "PasteText"
    @JvmField val onFocus = "OnFocus"
}

object SemanticsHelpers {
    @JvmStatic
    fun onDismiss(scope: SemanticsScope, action: Function<*>) = (scope as SemanticsConfig).set(SemanticsActions.dismiss, SemanticsAction(null, action))

    /** Sets the action that hears whether the node has focus. */
    @JvmStatic
    fun setOnFocus(config: SemanticsConfig, action: (Any?) -> Boolean) = config.set(SemanticsActions.onFocus, SemanticsAction(null, action))

    /**
     * Stores the label itself, unlike the toolkit's contentDescription setter, which stores a
     * one-item list.
     */
    @JvmStatic
    fun setLabel(scope: SemanticsScope, label: String) = (scope as SemanticsConfig).set(SemanticsActions.contentDescription, label)
}
