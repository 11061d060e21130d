/*
 * Stand-in for Cloud Storage for Firebase (a service that cannot be had here): the bucket is a
 * folder, named by the JVM system property firebase.storage.dir (default stubs/data/storage), and
 * an object is the file at its path in that folder; gs://bucket/a/b.pdf is the file a/b.pdf. Like
 * the service, it refuses a URL that is neither gs:// nor http(s)://.
 */
package com.google.firebase.storage;

import java.net.URI;

public class FirebaseStorage {
    public static final String BUCKET_DIR_PROPERTY = "firebase.storage.dir";
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        if (!fullUrl.startsWith("gs://") && !fullUrl.startsWith("http://") && !fullUrl.startsWith("https://")) {
            throw new IllegalArgumentException("Not a storage URL: " + fullUrl);
        }
        // An http(s) URL keeps its whole decoded path here; the library extracts just the object
        // name.
        return new StorageReference(URI.create(fullUrl).getPath());
    }
}
