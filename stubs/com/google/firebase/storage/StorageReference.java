/*
 * Stand-in for Cloud Storage for Firebase (a service that cannot be had here): the bucket is a
 * folder, named by the JVM system property firebase.storage.dir (default stubs/data/storage), and
 * an object is the file at its path in that folder; gs://bucket/a/b.pdf is the file a/b.pdf.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final String mPath;

    StorageReference(String path) {
        mPath = path;
    }

    /** Copies the object into destinationFile; a missing object fails the task. */
    public Task<FileDownloadTask.TaskSnapshot> getFile(File destinationFile) {
        try {
            String bucket = System.getProperty(FirebaseStorage.BUCKET_DIR_PROPERTY, "stubs/data/storage");
            // Copies at once, overwriting the destination, and returns a finished task; the
            // library downloads in the background.
            long bytes = Files.copy(Paths.get(bucket, mPath), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
                    .toFile().length();
            return Tasks.forResult(new FileDownloadTask.TaskSnapshot(bytes));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
