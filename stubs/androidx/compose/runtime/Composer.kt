// Stands in for the UI toolkit's runtime Composer: keeps slots, answers changed/skipping and records what is drawn.
package androidx.compose.runtime

open class Composer {
    /** One thing drawn: the composable's or node's name and the arguments it was drawn with. */
    data class Node(@JvmField val name: String, @JvmField val args: List<Any?>)

    @JvmField val slots = ArrayList<Any?>()
    @JvmField val nodes = ArrayList<Node>()
    private var next = 0
    private var changes = 0

    /** Texts drawn so far, in order. */
    val texts: List<String> get() = nodes.flatMap { it.args.filterIsInstance<String>() }

    /** True on a later pass while no value read in it has changed. */
    val skipping: Boolean get() = slots.isNotEmpty() && changes == 0

    /** Starts a new pass over the kept slots and clears what was drawn. */
    fun recompose() {
        next = 0
        changes = 0
        nodes.clear()
    }

    /** Compares [value] with the one kept in the next slot and keeps [value] there. */
    fun changed(value: Any?): Boolean {
        val changed = next >= slots.size || slots[next] != value
        if (next >= slots.size) slots.add(value) else slots[next] = value
        next++
        if (changed) changes++
        return changed
    }

    fun emit(name: String, vararg args: Any?) {
        nodes.add(Node(name, args.toList()))
    }

    /** Runs the click handed out with the first node that shows [text]. */
    fun click(text: String) {
        (nodes.first { text in it.args }.args.first { it is Function0<*> } as () -> Unit)()
    }
}
