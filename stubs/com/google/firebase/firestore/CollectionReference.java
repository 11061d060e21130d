/*
 * Stand-in for Cloud Firestore (a Firebase service that cannot be had here): the documents of each
 * collection are read from a JSON file, {"collection": {"documentId": {"field": "value"}}}, named
 * by the JVM system property firestore.data (default stubs/data/firestore.json). An unknown
 * document or a file that cannot be read fails the task.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    private final String mPath;

    CollectionReference(String path) {
        mPath = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(mPath, documentPath);
    }

    public Task<QuerySnapshot> get() {
        // Returns an already completed task, reading the file anew on every call; the library's
        // task completes later.
        try {
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> entry : FirebaseFirestore.documents(mPath).entrySet()) {
                documents.add(new QueryDocumentSnapshot(entry.getKey(), entry.getValue()));
            }
            return Tasks.forResult(new QuerySnapshot(documents));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
