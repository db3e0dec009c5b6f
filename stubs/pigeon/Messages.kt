// Stand-in for the cloud database plug-in's generated channel messages: snapshots, changes and query parameters.
package pigeon

/**
 * Every field here is a nullable var, but Pigeon's generated messages reject null in their
 * required fields.
 */
class SnapshotMetadataMessage {
    var isFromCache: Boolean? = null
    var isPendingWrites: Boolean? = null
}

class DocumentSnapshotMessage {
    var path: String? = null
    var data: Map<String, Any?>? = null
    var metadata: SnapshotMetadataMessage? = null
}

class DocumentChangeMessage {
    var type: Int? = null
    var document: DocumentSnapshotMessage? = null
    var oldIndex: Long? = null
    var newIndex: Long? = null
}

class QuerySnapshotMessage {
    var documents: List<DocumentSnapshotMessage>? = null
    var documentChanges: List<DocumentChangeMessage>? = null
    var metadata: SnapshotMetadataMessage? = null
}

class QueryParameters {
    var where: List<List<Any?>>? = null
    var orderBy: List<List<Any?>>? = null
    var limit: Long? = null
    var limitToLast: Long? = null
    var startAt: List<Any?>? = null
    var startAfter: List<Any?>? = null
    var endAt: List<Any?>? = null
    var endBefore: List<Any?>? = null
    var filters: Map<String, Any?>? = null
}
