// Stand-in for the cloud database SDK's core query (what a query is made of) and its filter operators.
package firestorecore

import firestore.Bound
import firestore.FieldPathRef
import firestore.FilterSpec

/** [limit] is -1 for none; [limitType] 1 keeps the first results, 2 the last. */
data class CoreQuery(
    val path: String,
    val collectionGroup: String?,
    val filters: List<FilterSpec>,
    val explicitSortOrder: List<Pair<FieldPathRef, Int>>,
    val limit: Long,
    val limitType: Int,
    val startAt: Bound?,
    val endAt: Bound?,
)

enum class FilterOperator {
    EQUAL, NOT_EQUAL, LESS_THAN, LESS_THAN_OR_EQUAL, GREATER_THAN, GREATER_THAN_OR_EQUAL,
    ARRAY_CONTAINS, ARRAY_CONTAINS_ANY, IN, NOT_IN,
}
