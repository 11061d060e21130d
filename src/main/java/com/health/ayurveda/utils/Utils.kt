/*
 * Stateless helpers: today's day of the year from Calendar, network availability from
 * ConnectivityManager, and whether a named file exists in a directory.
 */
package com.health.ayurveda.utils

import android.content.Context
import android.net.ConnectivityManager
import java.io.File
import java.util.Calendar

object Utils {
    /** Today's day of the year, 1 on the first of January. */
    val dayInYear: Int
        get() = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

    fun checkInternetConnection(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, which gives false.
        val network = manager.activeNetworkInfo
        return network != null && network.isConnected
    }

    fun isFileExisit(dir: File, fileName: String): Boolean {
        return File(dir, fileName).exists()
    }
}
