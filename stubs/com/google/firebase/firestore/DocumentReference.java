/*
 * Stand-in for Cloud Firestore (a Firebase service that cannot be had here): the documents of each
 * collection are read from a JSON file, {"collection": {"documentId": {"field": "value"}}}, named
 * by the JVM system property firestore.data (default stubs/data/firestore.json). An unknown
 * document or a file that cannot be read fails the task.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final String mCollection;
    private final String mId;

    DocumentReference(String collection, String id) {
        mCollection = collection;
        mId = id;
    }

    public Task<DocumentSnapshot> get() {
        try {
            Map<String, Object> data = FirebaseFirestore.documents(mCollection).get(mId);
            if (data == null) {
                // The library succeeds here with a snapshot whose exists() is false; this stub
                // fails the task.
                throw new IllegalArgumentException("No document " + mCollection + "/" + mId);
            }
            return Tasks.forResult(new DocumentSnapshot(mId, data));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
