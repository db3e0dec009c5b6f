// Stands in for the UI toolkit's snapshot state list (obfuscated j0.t_2): a plain list.
package j0

/**
 * Unlike Compose's SnapshotStateList, reads and writes here are not tracked by snapshots.
 */
class t_2 : ArrayList<Any?>()
