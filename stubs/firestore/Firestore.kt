// Stand-in for the cloud database SDK's snapshots, field paths, filters and the query that collects them.
package firestore

import com.google.firebase.firestore.FirebaseFirestore
import firestorecore.CoreQuery
import firestorecore.FilterOperator

enum class TimestampBehavior { NONE, ESTIMATE, PREVIOUS }

enum class SnapshotSourceOption { DEFAULT, SERVER, CACHE }

class MetadataRef(@JvmField val fromCache: Boolean, @JvmField val pendingWrites: Boolean)

/** A document at a slash-separated [path]. */
class DocumentSnapshotRef(path: String, private val data: Map<String, Any?>?, @JvmField val metadata: MetadataRef) {
    @JvmField
    val key = DocumentKey(ResourcePath(path.split("/")))

    /**
     * The behaviour is ignored and the map is returned as given; the SDK uses it to turn pending
     * server timestamps into null, an estimate or the previous value.
     */
    fun getData(behavior: TimestampBehavior): Map<String, Any?>? = data

    class DocumentKey(@JvmField val path: ResourcePath)

    class ResourcePath(private val segments: List<String>) {
        fun canonicalString(): String? = segments.joinToString("/")
    }
}

/** [type] is the change's kind as 1 + ordinal of added, modified, removed. */
class DocumentChangeRef(
    @JvmField val type: Int,
    @JvmField val oldIndex: Int,
    @JvmField val newIndex: Int,
    @JvmField val document: DocumentSnapshotRef,
)

class QuerySnapshotRef(
    @JvmField val metadata: MetadataRef,
    private val changes: List<DocumentChangeRef>,
    private val documents: List<DocumentSnapshotRef>,
) {
    fun getDocumentChanges(): List<DocumentChangeRef> = changes

    fun getDocuments(): List<DocumentSnapshotRef> = documents
}

data class FieldPathRef(val segments: List<String>) {
    companion object {
        @JvmStatic
        fun fromSegments(vararg segments: String): FieldPathRef = FieldPathRef(segments.toList())
    }
}

abstract class FilterSpec

data class FieldFilterSpec(val field: FieldPathRef, val operator: FilterOperator, val value: Any?) : FilterSpec()

/** [operator] is 1 for AND, 2 for OR. */
data class CompositeFilterSpec(val operator: Int, val filters: List<FilterSpec>) : FilterSpec()

/** A start or end bound: the values of the ordered fields, and whether the bound itself is included. */
data class Bound(val values: List<Any?>, val inclusive: Boolean)

/** Each call gives a new query whose [core] holds one more clause. */
class FirestoreQuery(@JvmField val core: CoreQuery, @JvmField val firestore: FirebaseFirestore) {
    /**
     * Filters are added unchecked here, while the SDK's where validates each filter and throws on
     * an invalid one.
     */
    fun where(filter: FilterSpec) = FirestoreQuery(core.copy(filters = core.filters + filter), firestore)

    /**
     * The SDK throws unless the limit is positive; no check is made here.
     */
    fun limit(limit: Long) = FirestoreQuery(core.copy(limit = limit, limitType = 1), firestore)

    fun limitToLast(limit: Long) = FirestoreQuery(core.copy(limit = limit, limitType = 2), firestore)

    /** [direction] is 1 for ascending, 2 for descending. */
    fun orderBy(field: FieldPathRef, direction: Int) =
        FirestoreQuery(core.copy(explicitSortOrder = core.explicitSortOrder + (field to direction)), firestore)

    fun boundFromValues(method: String, inclusive: Boolean, values: Array<Any?>): Bound {
        require(values.size <= core.explicitSortOrder.size) {
            "Too many arguments provided to $method(). The number of arguments must be less than or equal to the number of orderBy() clauses."
        }
        return Bound(values.toList(), inclusive)
    }
}
