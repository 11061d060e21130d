/*
 * View model for the notification screen that reads every row of the tbl_MyNotification table into
 * arrayListAdd. The activity must assign dbManager before calling addData, then reads the filled
 * list directly.
 */
package com.health.ayurveda.mvvm.koin.ui.notification

import android.database.Cursor
import com.health.ayurveda.database.DbManager
import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.health.ayurveda.mvvm.koin.model.NotificationData
import com.utils.SchedulerProvider

class NotificationTabViewModel (
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider
) : BaseViewModel<NotificationTabNavigator>(dataManager, schedulerProvider) {

    var dbManager: DbManager? = null
    val arrayListAdd: ArrayList<NotificationData> = ArrayList()

    /**
     * Takes columns 1, 2 and 5 of each row, in that order, as the three NotificationData
     * constructor arguments. If dbManager is null or the query fails, the exception is caught and
     * hideProgress is called. Any rows added before the failure stay in the list.
     */
    fun addData() {
        try {
            arrayListAdd.clear()
            dbManager!!.open()
            val data: Cursor = dbManager!!.mySelectQuery("select * from  tbl_MyNotification")
            // A count of 0 skips the loop and leaves the list empty, and the activity then shows
            // its no-data toast.
            if (data.count > 0) {
                while (!data.isAfterLast) {
                    arrayListAdd.add(
                        NotificationData(
                            data.getString(1),
                            data.getString(2),
                            data.getString(5)
                        )
                    )
                    data.moveToNext()
                }
            }
            data.close()
            dbManager!!.close()
        } catch (e: Exception) {
            navigator.hideProgress()
            e.printStackTrace()
        }
    }
}
