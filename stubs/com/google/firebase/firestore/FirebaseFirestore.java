/*
 * Stand-in for Cloud Firestore (a Firebase service that cannot be had here): the documents of each
 * collection are read from a JSON file, {"collection": {"documentId": {"field": "value"}}}, named
 * by the JVM system property firestore.data (default stubs/data/firestore.json). An unknown
 * document or a file that cannot be read fails the task.
 */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    public static final String DATA_PROPERTY = "firestore.data";
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private static final Type DATA_TYPE =
            new TypeToken<LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, Object>>>>() {}.getType();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    /** The documents of one collection, by id, in the file's order; none for an unknown one. */
    static Map<String, Map<String, Object>> documents(String collection) throws IOException {
        // The file is reread and parsed on every query, so edits show at once.
        String path = System.getProperty(DATA_PROPERTY, "stubs/data/firestore.json");
        Map<String, LinkedHashMap<String, LinkedHashMap<String, Object>>> data = new Gson().fromJson(
                new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), DATA_TYPE);
        Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
        // A nested path like "a/b/c" is just an unknown key here, giving no documents.
        if (data != null && data.get(collection) != null) {
            documents.putAll(data.get(collection));
        }
        return documents;
    }
}
