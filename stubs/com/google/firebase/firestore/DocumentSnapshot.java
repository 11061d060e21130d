/*
 * Stand-in for Cloud Firestore (a Firebase service that cannot be had here): the documents of each
 * collection are read from a JSON file, {"collection": {"documentId": {"field": "value"}}}, named
 * by the JVM system property firestore.data (default stubs/data/firestore.json). An unknown
 * document or a file that cannot be read fails the task.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String mId;
    private final Map<String, Object> mData;

    DocumentSnapshot(String id, Map<String, Object> data) {
        mId = id;
        mData = data;
    }

    public String getId() {
        return mId;
    }

    /** The field's text, or null when the document has no such field. */
    public String getString(String field) {
        Object value = mData.get(field);
        // Non-strings become text (JSON 3 gives "3.0"); the library throws instead.
        return value == null ? null : value.toString();
    }
}
