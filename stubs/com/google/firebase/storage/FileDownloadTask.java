/*
 * Stand-in for Cloud Storage for Firebase (a service that cannot be had here): the bucket is a
 * folder, named by the JVM system property firebase.storage.dir (default stubs/data/storage), and
 * an object is the file at its path in that folder; gs://bucket/a/b.pdf is the file a/b.pdf.
 */
package com.google.firebase.storage;

/**
 * Not a Task here, unlike the library's class.
 */
public class FileDownloadTask {
    public static class TaskSnapshot {
        private final long mBytes;

        TaskSnapshot(long bytes) {
            mBytes = bytes;
        }

        public long getTotalByteCount() {
            return mBytes;
        }
    }
}
