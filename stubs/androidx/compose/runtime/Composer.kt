// Stands in for the UI toolkit's runtime Composer: a slot table of groups, composition locals, and a record of what is drawn.
package androidx.compose.runtime

/** The one composer; `app.compose.ComposerImpl` and `RuntimeComposer` are its other names. */
open class Composer {
    /** One thing drawn: the composable's or node's name and the arguments it was drawn with. */
    data class Node(@JvmField val name: String, @JvmField val args: List<Any?>)

    /** A group: its key, remembered values, child groups, and the node it emits. */
    class Group(@JvmField val key: Any?) {
        @JvmField val slots = ArrayList<Any?>()
        @JvmField val children = ArrayList<Group>()
        @JvmField var node: Any? = null
        @JvmField var scope: Z.D0_2? = null
    }

    private class Frame(val group: Group, val inserted: Boolean, var locals: Map<Any?, Any?>) {
        var slot = 0
        var child = 0
        var changes = 0
    }

    @JvmField val nodes = ArrayList<Node>()

    /** Composition locals provided from outside (the host's context, ...). */
    @JvmField val locals = HashMap<Any?, Any?>()
    private val root = Group(null)
    private val stack = arrayListOf(Frame(root, true, locals))
    private val top get() = stack.last()

    /** Texts drawn so far, in order. */
    val texts: List<String> get() = nodes.flatMap { it.args.filterIsInstance<String>() }

    /** Starts a new pass over the kept groups and clears what was drawn. */
    fun recompose() {
        stack.clear()
        stack.add(Frame(root, false, locals))
        nodes.clear()
    }

    fun emit(name: String, vararg args: Any?) {
        nodes.add(Node(name, args.toList()))
    }

    companion object {
        /** Records a composable's call on the composer among [args], and composes the composable lambdas among them. */
        fun record(name: String, args: Array<out Any?>) {
            val composer = args.first { it is Composer } as Composer
            composer.emit(name, *args.filter { it !is Composer }.toTypedArray())
            for (arg in args) if (arg is h0.s_2) arg(composer, 0)
        }
    }

    /** Runs the click handed out with the first node that shows [text]. */
    fun click(text: String) {
        (nodes.first { text in it.args }.args.first { it is Function0<*> } as () -> Unit)()
    }

    fun startGroup(key: Any?) {
        val frame = top
        val children = frame.group.children
        var index = frame.child
        while (index < children.size && children[index].key != key) index++
        val found = index < children.size
        if (found) repeat(index - frame.child) { children.removeAt(frame.child) } else children.add(frame.child, Group(key))
        stack.add(Frame(children[frame.child++], !found || frame.inserted, frame.locals))
    }

    fun endGroup() {
        val frame = stack.removeAt(stack.size - 1)
        frame.group.children.subList(frame.child, frame.group.children.size).clear()
    }

    fun end(isNode: Boolean) = endGroup()
    fun q(isNode: Boolean) = endGroup()
    fun endGroup(isNode: Boolean) = endGroup()
    fun Z(key: Int) = startGroup(key)
    fun Y(key: Int) = startGroup(key)
    fun startReplaceableGroup(key: Int) = startGroup(key)
    fun startReusableGroup(dataKey: Any?) = startGroup(dataKey)
    fun endReusableGroup() = endGroup()
    fun startDefaults() = startGroup(-127)
    fun endDefaults() = endGroup()
    /**
     * Always false in this stub, where Compose's composer reports true whenever the default
     * arguments must be worked out again.
     */
    fun getDefaultsInvalid(): Boolean = false

    /** Drops what the group held beyond this point. */
    fun deactivateToEndGroup(changed: Boolean) {
        // Ignores changed and always drops the rest, where Compose's composer removes the rest
        // only when changed is true and otherwise just skips to the group end.
        top.group.children.subList(top.child, top.group.children.size).clear()
    }

    fun startRestartGroup(key: Int): Composer = also { startGroup(key) }
    fun a0(key: Int): Composer = startRestartGroup(key)

    /** Ends a restart group and hands out its scope, which keeps the restart lambda. */
    fun endRestartGroup(): Z.D0_2? {
        val group = top.group
        endGroup()
        // Always hands out a scope, where Compose's composer gives null when the group read no
        // state.
        return group.scope ?: Z.D0_2().also { group.scope = it }
    }

    fun s(): Z.D0_2? = endRestartGroup()

    /** True while composing a group for the first time. */
    val inserting: Boolean get() = top.inserted
    val S: Boolean get() = inserting

    /** True on a later pass while no value compared in the current group has changed. */
    fun getSkipping(): Boolean = !top.inserted && top.changes == 0
    fun B(): Boolean = getSkipping()
    @get:JvmName("skippingNow")
    val isSkipping: Boolean get() = getSkipping()
    fun isSkipping(): Boolean = getSkipping()
    fun canSkip(): Boolean = getSkipping()
    fun shouldSkip(): Boolean = getSkipping()
    fun shouldExecute(flags: Int, changed: Boolean): Boolean = changed || !getSkipping()
    fun P(flags: Int, changed: Boolean): Boolean = shouldExecute(flags, changed)

    /** Leaves the rest of the current group as it was kept. */
    fun skipToGroupEnd() {
        top.slot = top.group.slots.size
        top.child = top.group.children.size
    }

    fun S() = skipToGroupEnd()
    fun skip() = skipToGroupEnd()

    /** The next slot's value, or the empty marker when there is none yet. */
    fun rememberedValue(): Any? {
        val frame = top
        if (frame.inserted) return Z.m.a
        val slots = frame.group.slots
        return if (frame.slot < slots.size) slots[frame.slot++] else Z.m.a.also { frame.slot++ }
    }

    /** Stores [value] in the slot just read, or in a new one while inserting. */
    fun updateRememberedValue(value: Any?) {
        val frame = top
        val slots = frame.group.slots
        val index = if (frame.inserted) frame.slot++ else frame.slot - 1
        while (slots.size <= index) slots.add(Z.m.a)
        slots[index] = value
    }

    fun M(): Any? = rememberedValue()
    fun nextSlot(): Any? = rememberedValue()
    fun j0(value: Any?) = updateRememberedValue(value)
    fun updateValue(value: Any?) = updateRememberedValue(value)

    /** Compares [value] with the one kept in the next slot and keeps [value] there. */
    fun changed(value: Any?): Boolean {
        if (rememberedValue() == value) return false
        updateRememberedValue(value)
        top.changes++
        return true
    }

    fun f(value: Any?): Boolean = changed(value)
    fun h(value: Any?): Boolean = changed(value)
    fun g(value: Boolean): Boolean = changed(value)
    fun changedValue(value: Any?): Boolean = changed(value)
    fun changedInt(value: Int): Boolean = changed(value)
    fun changedBoolean(value: Boolean): Boolean = changed(value)

    /** Keeps the value [calculation] gives while [key] stays the same. */
    @Suppress("UNCHECKED_CAST")
    fun <T> cache(key: Any?, calculation: () -> T): T {
        val invalid = changed(key)
        val value = rememberedValue()
        return if (invalid || value === Z.m.a) calculation().also { updateRememberedValue(it) } else value as T
    }

    /** A hash of the keys of the groups being composed. */
    val compoundKeyHash: Long get() = stack.fold(0L) { hash, frame -> hash * 31 + frame.group.key.hashCode() }
    val T: Long get() = compoundKeyHash

    /** The value provided for [local], else its default. */
    fun consume(local: Any?): Any? {
        val provided = top.locals
        return if (provided.containsKey(local)) provided[local] else (local as? Z.n1_2)?.default?.invoke()
    }

    fun j(local: Any?): Any? = consume(local)

    /** Composes [content] with [values] provided to it. */
    fun provide(values: Array<out Z.B0_2?>, content: () -> Unit) {
        startGroup(-1)
        top.locals = top.locals + values.filterNotNull().map { it.local to it.value }
        content()
        endGroup()
    }

    fun currentCompositionLocalScope(): Map<Any?, Any?> = top.locals
    fun l(): Map<Any?, Any?> = top.locals
    fun currentLocals(): Map<Any?, Any?> = top.locals
    fun currentLocalMap(): Map<Any?, Any?> = top.locals
    fun getCurrentLocalMap(): Map<Any?, Any?> = top.locals

    fun startNode() = startGroup(-2)
    fun startReusableNode() = startNode()
    fun c0() = startNode()

    /** Makes the group's node with [factory] and records it as drawn. */
    fun createNode(factory: () -> Any?) {
        top.group.node = factory()
        useNode()
    }

    fun k(factory: () -> Any?) = createNode(factory)

    fun useNode() {
        nodes.add(Node("Layout", listOf(top.group.node)))
    }

    fun m0() = useNode()

    /** Applies [block] with [value] to the node being composed. */
    @Suppress("UNCHECKED_CAST")
    fun apply(value: Any?, block: (Any?, Any?) -> Unit) {
        // Runs block at once on the nearest node, where Compose's composer records it as a change
        // applied after composition.
        block(stack.last { it.group.node != null }.group.node, value)
    }
}
