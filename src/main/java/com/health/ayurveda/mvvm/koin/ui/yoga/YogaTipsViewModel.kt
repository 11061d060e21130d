/*
 * Loads yoga categories from the local database into a list that the fragment reads right after
 * calling addData. Loading runs on the caller's thread between navigator progress calls, so
 * navigator and dbManager must be set first.
 */
package com.health.ayurveda.mvvm.koin.ui.yoga

import android.database.Cursor

import com.health.ayurveda.database.DbManager
import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.health.ayurveda.mvvm.koin.model.YogaTipsResponse
import com.utils.SchedulerProvider

import java.util.ArrayList

class YogaTipsViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
        BaseViewModel<YogaTipsNavigator>(dataManager, schedulerProvider) {

     /**
      * Assigned by the fragment. If it is unset, addData throws a NullPointerException, which the
      * catch handles after hiding progress.
      */
     var dbManager: DbManager? = null


/**
 * Each addData call empties the list, then adds the full table.
 */
val arrayListAyurvedaTips = ArrayList<YogaTipsResponse>()

    fun addData() {
        arrayListAyurvedaTips.clear()
        try {
            navigator.showProgress()
            dbManager!!.open()
            val cursor: Cursor = dbManager!!.selectQuery("select * from  yoga_cat")
            // Only columns 1 and 2 are read, as category and image URL.
            if (cursor.count > 0) {
                while (!cursor.isAfterLast) {
                    val ayurvedaTips = YogaTipsResponse()
                    ayurvedaTips.category = cursor.getString(1)
                    ayurvedaTips.imgUrl = cursor.getString(2)
                    arrayListAyurvedaTips.add(ayurvedaTips)
                    cursor.moveToNext()
                }
            }
            cursor.close()
            dbManager!!.close()
            navigator.hideProgress()
        } catch (e: Exception) {
            // Progress is hidden on failure too, and rows added before the error stay in the list.
            navigator.hideProgress()
            e.printStackTrace()
        }
    }
}
