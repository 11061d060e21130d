/*
 * Stand-in for Cloud Firestore (a Firebase service that cannot be had here): the documents of each
 * collection are read from a JSON file, {"collection": {"documentId": {"field": "value"}}}, named
 * by the JVM system property firestore.data (default stubs/data/firestore.json). An unknown
 * document or a file that cannot be read fails the task.
 */
package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.List;

/**
 * Only iteration is offered; the library also has getDocuments, size and isEmpty.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> mDocuments;

    QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        mDocuments = documents;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return mDocuments.iterator();
    }
}
