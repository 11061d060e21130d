/*
 * Loads a story's detail rows from the local story_detail table into the list that the activity
 * hands to its adapter. Before addData is called, the activity must set dbManager and the
 * navigator. addData opens and closes the database itself and brackets the query with showProgress
 * and hideProgress. On any exception it hides progress and keeps whatever rows were already added.
 */
package com.health.ayurveda.mvvm.koin.ui.beauty

import com.health.ayurveda.database.DbManager
import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.health.ayurveda.mvvm.koin.model.StoryFeedResponse
import com.utils.SchedulerProvider

import java.util.ArrayList

class StoryFeedDetailsActivityViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<StoryFeedDetailsActivityNavigator>(dataManager, schedulerProvider) {
    /**
     * Assigned by the activity; addData uses it with !!.
     */
    var dbManager: DbManager? = null

    /**
     * addData empties this list first, so calling it twice for the same code lists every row once.
     */
    val arrayListStoryFeedResponse: ArrayList<StoryFeedResponse> = ArrayList()

    fun addData(code:String) {
        arrayListStoryFeedResponse.clear()
        try{
            navigator.showProgress()
            dbManager!!.open()
            // escape quotes so the code can't break out of the SQL literal
            val cursor2 = dbManager!!.selectQuery2("select * from  story_detail where code='"+code.replace("'", "''")+"'")

            // Columns are read by position: 1 becomes title, 2 image and 3 text, and column 0 is
            // not read.
            if (cursor2.count > 0) {
                while (!cursor2.isAfterLast) {

                    val response = StoryFeedResponse();
                    response.title=cursor2.getString(1);
                    response.image=cursor2.getString(2);
                    response.text=cursor2.getString(3)
                    arrayListStoryFeedResponse.add(response)
                    cursor2.moveToNext()
                }
            }

            cursor2.close()
            dbManager!!.close()
            navigator.hideProgress()
        }
        catch(e:Exception){ navigator.hideProgress()
            e.printStackTrace()
        }

    }

}
