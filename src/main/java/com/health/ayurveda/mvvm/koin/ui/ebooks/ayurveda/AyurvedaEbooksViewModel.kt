/*
 * Resolves a book's URL to a local PDF under Download/Health on external storage. If a copy is
 * already there it opens it directly; otherwise it downloads the file from Firebase Storage first.
 * Results go back through the navigator: a progress message, then moveToNext with the local file
 * path.
 */
package com.health.ayurveda.mvvm.koin.ui.ebooks.ayurveda

import android.os.Environment
import android.util.Log

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.health.ayurveda.utils.Utils
import com.utils.SchedulerProvider

import java.io.File

class AyurvedaEbooksViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<AyurvedaEbooksNavigator>(dataManager, schedulerProvider) {

    fun downloadFile(refDownloadUrl: String, bookName: String, message: String) {
        val mediaStorageDir =
            File(Environment.getExternalStorageDirectory().absolutePath, "Download/Health")
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs()
        }
        val segments: List<String> = refDownloadUrl.split("/")
        var fileName = segments[segments.size - 1]
        var file = File(mediaStorageDir, fileName)
        // An existing file opens with no download and no progress message.
        if (Utils.isFileExisit(mediaStorageDir, fileName)) {
            navigator.moveToNext(
                bookName,
                file.toString()
            )
        } else {
            navigator.showProgressCustom(message)
            val pathReference = FirebaseStorage.getInstance().getReferenceFromUrl(refDownloadUrl)
            // getFile writes into the local file. On success the book opens before the progress is
            // hidden; on failure the error is logged, only the progress is hidden, and nothing
            // opens.
            pathReference.getFile(file)
                .addOnSuccessListener(OnSuccessListener<FileDownloadTask.TaskSnapshot> { taskSnapshot ->
                    navigator.moveToNext(bookName, file.toString())
                    navigator.hideProgress()


                })
                .addOnFailureListener(OnFailureListener { exception ->
                    Log.e("pdfDowloaded", ";file not created $exception")
                    navigator.hideProgress()
                })
        }

    }
}
