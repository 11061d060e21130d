package com.health.ayurveda.mvvm.koin.ui.ayurveda

import com.health.ayurveda.database.DbManager
import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.health.ayurveda.mvvm.koin.model.AyurvedaTipsResponse
import com.utils.SchedulerProvider

class AyurvedaViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<AyurvedaNavigator>(dataManager, schedulerProvider) {


    /**
     * Only addData fills this list. Each call empties it first, so rows are listed once.
     */
    private val arrayListAyurvedaTips : ArrayList<AyurvedaTipsResponse> = ArrayList<AyurvedaTipsResponse> ()
    var dbManager: DbManager? = null




    fun addData() {
        //Get all the ayurveda tips data from the database and store it into an array list
        var tipsResponseItem: AyurvedaTipsResponse
        arrayListAyurvedaTips.clear()

        try {

             // The navigator must be set before this call, or it fails before the database is
             // opened.
             navigator.showProgress()
            dbManager!!.open()


            val query = "select * from  ayurveda"
            val cursor = dbManager!!.selectQuery(query)

            if (cursor.count > 0) {
                // The loop starts from the cursor's current position and never moves it to the
                // first row itself.
                while (!cursor.isAfterLast()) {
                    // Column 0 is not read. Column 1 holds the title and column 2 the description.
                    tipsResponseItem = AyurvedaTipsResponse()

                    //Set data to the AyurvedaTipsResponse object from the database
                    tipsResponseItem.storyTitle=(cursor.getString(1))
                    tipsResponseItem.storyDescription=(cursor.getString(2))

                    arrayListAyurvedaTips.add(tipsResponseItem)

                    cursor.moveToNext()
                }
            }

             cursor.close()
             dbManager!!.close()

             navigator.hideProgress()

        } catch (e: Exception) {
             // On failure the progress is still hidden. Rows added before the failure remain in
             // the list.
             navigator.hideProgress()
            e.printStackTrace()
        }
    }

    fun getArrayListAyurvedaTips(): ArrayList<AyurvedaTipsResponse> {
        return arrayListAyurvedaTips
    }

}
