// Stand-in for a set of marked ids (obfuscated outside code).
package marks

class MarkSet(initialCapacity: Int) : HashSet<Int>(initialCapacity) {
    fun mark(id: Int) {
        add(id)
    }
}
