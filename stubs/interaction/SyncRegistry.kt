// Stands in for a UI toolkit registry of entries (an effect adds one while it is active).
package interaction

class SyncRegistry {
    @JvmField val entries = LinkedHashSet<Any?>()
}
