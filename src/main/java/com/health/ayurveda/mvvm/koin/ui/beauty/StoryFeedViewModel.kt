/*
 * Loads story-feed rows from the local database into a list the fragment binds, signalling
 * progress through its navigator around the read.
 */
package com.health.ayurveda.mvvm.koin.ui.beauty

import android.database.Cursor

import com.health.ayurveda.database.DbManager
import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.health.ayurveda.mvvm.koin.model.StoryFeedResponse
import com.utils.SchedulerProvider

class StoryFeedViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
        BaseViewModel<BeautyNavigator>(dataManager, schedulerProvider) {

    /**
     * Assigned by the fragment before addData; left null, addData's first !! throws and the catch
     * only hides progress.
     */
    var dbManager: DbManager? = null

    val arrayListStoryFeedResponse: ArrayList<StoryFeedResponse> = ArrayList()


    /**
     * Requires dbManager set beforehand. Rows replace those in arrayListStoryFeedResponse, and any
     * failure is caught here.
     */
    fun addData() {
        arrayListStoryFeedResponse.clear()
        try {
            navigator.showProgress()
            dbManager!!.open()
            val cursor: Cursor? = dbManager!!.selectQuery2("select * from  story_feed")
            if (cursor!!.count > 0) {
                // Reading starts at the cursor's current position, so this relies on selectQuery2
                // returning a cursor already on its first row.
                while (!cursor.isAfterLast) {
                    val listModal = StoryFeedResponse()
                    // Column 0 is skipped; columns 1 to 3 fill title, image and code.
                    listModal.title = cursor.getString(1)
                    listModal.image = cursor.getString(2)
                    listModal.code = cursor.getString(3)
                    arrayListStoryFeedResponse.add(listModal)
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
