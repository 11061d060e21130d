/*
 * Loads vastu rows from the local database into a list the fragment binds to its adapter. The
 * fragment must set dbManager and navigator before calling addData, which shows progress, reads
 * the table, keeps rows whose category column is home, then hides progress.
 */
package com.health.ayurveda.mvvm.koin.ui.vastu.vastuhome

import com.health.ayurveda.database.DbManager
import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.health.ayurveda.mvvm.koin.model.AyurvedaTipsResponse
import com.utils.SchedulerProvider

class VastuHomeViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
        BaseViewModel<VastuHomeNavigator>(dataManager, schedulerProvider) {

    var dbManager: DbManager? = null
    /**
     * Filled in place by addData rather than replaced, so an adapter holding it sees the same
     * object.
     */
    val arrayListAyurvedaTips: ArrayList<AyurvedaTipsResponse> = ArrayList()

    /**
     * Reads on the calling thread and empties the list first, so a second call lists every row once.
     */
    fun addData() {
        arrayListAyurvedaTips.clear()
        try {
            navigator.showProgress()
            dbManager!!.open()
            val cursor = dbManager!!.selectQuery("select * from  vastu")
            if (cursor!!.count > 0) {
                while (!cursor.isAfterLast) {
                    val response = AyurvedaTipsResponse()
                    // Column 3 is compared case-insensitively: a row with HOME or Home is kept,
                    // taking its title from column 1 and description from column 2, while one with
                    // office is skipped.
                    if (cursor.getString(3).equals("home", ignoreCase = true)) {
                        response.storyTitle = cursor.getString(1)
                        response.storyDescription = cursor.getString(2)
                        arrayListAyurvedaTips.add(response)
                    }
                    cursor.moveToNext()
                }
            }
            cursor.close()
            dbManager!!.close()
            navigator.hideProgress()
        } catch (e: Exception) {
            navigator.hideProgress()
            e.printStackTrace()
        }
    }
}
