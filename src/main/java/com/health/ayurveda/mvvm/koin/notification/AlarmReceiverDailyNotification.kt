/*
 * Broadcast receiver with two paths: on a boot-completed intent it re-arms the daily reminder from
 * the hour and minute stored in LocalData. On any other intent it reads the ayurveda table and
 * picks the row whose cursor position equals Utils.dayInYear. It then logs that title and message
 * into tbl_MyNotification with a timestamp and shows them as a notification that opens
 * HomeActivity. DbManager is opened and closed around each database step.
 */
package com.health.ayurveda.mvvm.koin.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.util.Log
import com.health.ayurveda.database.DbManager
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity
import com.health.ayurveda.utils.Utils
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class AlarmReceiverDailyNotification : BroadcastReceiver() {
    var TAG = "AlarmReceiver"
    override fun onReceive(context: Context, intent: Intent) {
        // Android alarms do not survive a reboot, so the boot broadcast only reschedules and
        // returns without showing anything.
        if (intent.action != null && intent.action.equals(
                "android.intent.action.BOOT_COMPLETED",
                ignoreCase = true
            )
        ) {
            Log.d(TAG, "onReceive: BOOT_COMPLETED")
            val localData = LocalData(context)
            NotificationScheduler.setReminder(
                context,
                AlarmReceiverDailyNotification::class.java,
                localData.get_hour(),
                localData.get_min()
            )
            return
        }
        Log.d(TAG, "onReceive: ")
        /***
         * Insert notification message into database
         */
        DbManager.createInstance(context)
        val db: DbManager = DbManager.getInstance()
        var Message: String? = null
        var Title: String? = null
        db.open()
        // The cursor walks every row, and only at position Utils.dayInYear is column 1 taken as
        // the title and column 2 as the message; if the table has fewer rows than that position,
        // both stay null.
        val c: Cursor = db.selectQuery("select * from  ayurveda")
        if (c.getCount() > 0) {
            while (!c.isAfterLast()) {
                if (!c.isClosed && c.getPosition() == Utils.dayInYear) {
                    Title = c.getString(1)
                    Message = c.getString(2)
                }
                c.moveToNext()
            }
        }
        c.close()
        db.close()
        // Nothing is stored or shown unless a matching row was found.
        if (Title != null && Message != null) {
            try {
                val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                val date = Date()
                val currentDate = dateFormat.format(date)
                println(currentDate)
                DbManager.createInstance(context)
                val db_obj: DbManager = DbManager.getInstance()
                db_obj.open()
                db_obj.add_tbl_Notification(
                    "tbl_MyNotification",
                    Title,
                    Message,
                    "ayurveda",
                    "tips",
                    "" + dateFormat.format(date)
                )
                db_obj.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            /***
             * show notification
             */
            NotificationScheduler.showNotification(
                context,
                HomeActivity::class.java,
                Title,
                Message,
                1
            )
        }
    }
}
