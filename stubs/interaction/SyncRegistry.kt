// Stands in for a UI toolkit registry of entries (an effect takes one out).
package interaction

class SyncRegistry {
    @JvmField val entries = LinkedHashSet<Any?>()
}
