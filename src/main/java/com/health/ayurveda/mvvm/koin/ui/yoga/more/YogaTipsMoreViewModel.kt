/*
 * Loads the yoga rows of one category from the local database into a list that the fragment reads
 * once the call returns. addData runs directly on the caller's thread and places its database read
 * between the navigator's showProgress and hideProgress calls.
 */
package com.health.ayurveda.mvvm.koin.ui.yoga.more

import android.database.Cursor

import com.health.ayurveda.database.DbManager
import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.health.ayurveda.mvvm.koin.model.YogaTipsResponse
import com.utils.SchedulerProvider

import java.util.ArrayList

class YogaTipsMoreViewModel(dataManager: DataManager, mSchedulerProvider: SchedulerProvider) :
    BaseViewModel<YogaTipsMoreNavigator>(dataManager, mSchedulerProvider) {
    /**
     * Emptied by each addData call, so earlier results do not stay.
     */
    private val arrayListAyurvedaTips:ArrayList<YogaTipsResponse> = ArrayList()
    var dbManager: DbManager?=null
    fun addData(category: String?) {
        arrayListAyurvedaTips.clear()
        try {
            navigator.showProgress()
            dbManager?.open()
            val cursor: Cursor = dbManager!!.selectQuery("select * from  yoga")

            cursor?.let {
                if (it.count > 0) {
                    while (!it.isAfterLast) {
                        val model = YogaTipsResponse()
                        // Every row of the yoga table is read and then filtered here. A row is
                        // kept when its column 1 equals the category ignoring case, so "Asana"
                        // matches "asana"; its columns 2 and 3 become heading and videoUrl.
                        if (cursor.getString(1).equals(category, ignoreCase = true)) {
                            model.heading = cursor.getString(2)
                            model.videoUrl = cursor.getString(3)
                            arrayListAyurvedaTips.add(model)
                        }
                        cursor.moveToNext()
                    }
                }
            }

            cursor?.close()
            dbManager?.close()
            navigator.hideProgress()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the live list, not a copy, so the adapter sees whatever a later addData writes.
     */
    fun getArrayListAyurvedaTips(): ArrayList<YogaTipsResponse> {
        return arrayListAyurvedaTips
    }
}
