// Stands in for the UI toolkit's path builder (obfuscated Ed.e_2): move to [k], line to [i], close [f]; [a] the nodes.
package Ed

class e_2(capacity: Int) {
    /** A path node: its [kind] (M, L or Z) and point. */
    data class Node(val kind: Char, val x: Float, val y: Float)

    @JvmField val a = ArrayList<Any>(capacity)

    fun k(x: Float, y: Float) = a.add(Node('M', x, y))

    fun i(x: Float, y: Float) = a.add(Node('L', x, y))

    fun f() = a.add(Node('Z', 0f, 0f))
}
