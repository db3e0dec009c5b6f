// Stand-in for the cloud database SDK's entry point: the queries of a collection and of a collection group.
package com.google.firebase.firestore

import firestore.FirestoreQuery
import firestorecore.CoreQuery

class FirebaseFirestore {
    /** The collection group [collectionId]: every collection of that id. */
    fun m(collectionId: String): FirestoreQuery {
        require(!collectionId.contains('/')) { "Invalid collectionId '$collectionId'. Collection IDs must not contain '/'." }
        return FirestoreQuery(CoreQuery("", collectionId, emptyList(), emptyList(), -1, 1, null, null), this)
    }

    /** The collection at [path]. */
    fun l(path: String): FirestoreQuery = FirestoreQuery(CoreQuery(path, null, emptyList(), emptyList(), -1, 1, null, null), this)
}
