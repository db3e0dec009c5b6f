// Stands in for the UI toolkit's observable list (invented snapshots.*).
package snapshots

typealias SnapshotList = MutableList<Any?>
