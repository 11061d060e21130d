/*
 * Loads the rows of the local SQL table beauty into memory and shows the navigator's progress
 * while it reads. dbManager must be set before addData runs. getArrayListAyurvedaTips returns the
 * same list object every time, so a caller keeping it sees later reloads.
 */
package com.health.ayurveda.mvvm.koin.ui.beauty

import com.health.ayurveda.database.DbManager
import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.health.ayurveda.mvvm.koin.model.AyurvedaTipsResponse
import com.utils.SchedulerProvider

class BeautyViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<BeautyNavigator>(dataManager, schedulerProvider) {

    /**
     * Only addData fills this list; each call replaces it with the beauty table's rows.
     */
    private val arrayListBeautyTips = ArrayList<AyurvedaTipsResponse>()
    var dbManager: DbManager? = null

    fun addData() {
        arrayListBeautyTips.clear()
        try {
            navigator.showProgress()
            dbManager!!.open()
            val cursor = dbManager!!.selectQuery("select * from  beauty")
            if (cursor.count > 0) {
                while (!cursor.isAfterLast) {
                    // Columns 1 and 2 of each row become the tip's two constructor arguments;
                    // column 0 is not read.
                    arrayListBeautyTips.add(AyurvedaTipsResponse(cursor.getString(1), cursor.getString(2)))
                    cursor.moveToNext()
                }
            }
            cursor.close()
            dbManager!!.close()
            navigator.hideProgress()
        } catch (e: Exception) {
            // On any failure, including a null dbManager, progress is hidden and the list keeps
            // whatever rows were added before the throw.
            navigator.hideProgress()
            e.printStackTrace()
        }
    }

    fun getArrayListAyurvedaTips(): ArrayList<AyurvedaTipsResponse> {
        return arrayListBeautyTips
    }
}
