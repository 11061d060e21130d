/*
 * Loads rows of the vastu table whose fourth column equals "business", ignoring case, into
 * arrayListAyurvedaTips. Column 1 becomes the title and column 2 the description. dbManager and
 * the navigator must both be set before addData, which clears the list first so repeated calls do
 * not duplicate entries.
 */
package com.health.ayurveda.mvvm.koin.ui.vastu.vastubusiness

import android.database.Cursor
import com.health.ayurveda.database.DbManager
import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.health.ayurveda.mvvm.koin.model.AyurvedaTipsResponse
import com.utils.SchedulerProvider

class VastuBusinessViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<VastuBusinessNavigator>(dataManager, schedulerProvider) {
    val arrayListAyurvedaTips = ArrayList<AyurvedaTipsResponse>()
    var dbManager: DbManager? = null
    fun addData() {
        arrayListAyurvedaTips.clear()
        try {
            navigator.showProgress()
            dbManager!!.open()
            val cursor: Cursor = dbManager!!.selectQuery("select * from  vastu")
            if (cursor.count > 0) {
                // Reads from the cursor's current row without moving first, so it depends on
                // selectQuery returning a cursor already on its first row.
                while (cursor.isAfterLast == false) {
                    val ayurvedaTipsResponse = AyurvedaTipsResponse()
                    // For example, a row whose type column holds "Business" is kept, while "home"
                    // is skipped; in both cases the cursor still advances.
                    if (cursor.getString(3).equals("business", ignoreCase = true)) {
                        ayurvedaTipsResponse.storyTitle = cursor.getString(1)
                        ayurvedaTipsResponse.storyDescription = cursor.getString(2)
                        arrayListAyurvedaTips.add(ayurvedaTipsResponse)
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
