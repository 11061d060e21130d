/*
 * Checks the daily reminder. The settings switch arms or cancels a daily alarm and enables or
 * disables AlarmReceiverDailyNotification, and the time picker saves hour and minute in LocalData
 * and re-arms the alarm. The receiver posts and stores the day's tip, or on boot only re-arms the
 * saved time. System services are read afresh through Robolectric shadows each time.
 */
package com.health.ayurveda

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.health.ayurveda.database.DbManager
import com.health.ayurveda.mvvm.koin.notification.AlarmReceiverDailyNotification
import com.health.ayurveda.mvvm.koin.notification.LocalData
import com.health.ayurveda.mvvm.koin.ui.alarm.AlarmManagerSettingActivity
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity
import com.health.ayurveda.mvvm.koin.ui.notification.NotificationTabActivity
import com.health.ayurveda.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

class ReminderTest : AppTest() {
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val receiver get() = ComponentName(app, AlarmReceiverDailyNotification::class.java)

    /** The hour and minute of the next daily alarm, and that it is daily. */
    private fun nextAlarm(): Pair<Int, Int> {
        // The alarm must repeat daily and fire in the future. Its trigger time is turned into a
        // local hour and minute for comparison.
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        val time = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        return time.get(Calendar.HOUR_OF_DAY) to time.get(Calendar.MINUTE)
    }

    @Test
    fun theSwitchArmsAndCancelsTheAlarmAndThePickedTimeIsSavedAndShown() {
        val screen = launch(AlarmManagerSettingActivity::class.java)
        assertEquals(app.getString(R.string.sett_reminder_header), screen.supportActionBar!!.title)
        val time = screen.findViewById<TextView>(R.id.tv_reminder_time_desc)
        val row = screen.findViewById<View>(R.id.ll_set_time)
        val switch = screen.findViewById<SwitchCompat>(R.id.timerSwitch)
        // Before any change the time reads 08:00 PM and the time row is dimmed to 0.4 alpha, since
        // the switch starts off.
        assertEquals("08:00 PM", time.text.toString())
        assertEquals(0.4f, row.alpha)
        switch.performClick()
        // Switching on arms the alarm at the shown 20:00, undims the row and enables the receiver
        // component.
        assertEquals(20 to 0, nextAlarm())
        assertEquals(1.0f, row.alpha)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(receiver))

        row.performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Picking 7:05 and pressing OK must show the time in 12-hour form, save hour 7 and minute
        // 5, and move the alarm to that time.
        picker.updateTime(7, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("07:05 AM", time.text.toString())
        assertEquals(7 to 5, LocalData(app).let { it.get_hour() to it.get_min() })
        assertEquals(7 to 5, nextAlarm())

        // A second click turns the switch off, which cancels the alarm, dims the row and disables
        // the receiver.
        switch.performClick()
        assertNull(alarms.nextScheduledAlarm)
        assertEquals(0.4f, row.alpha)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(receiver))
    }

    @Test
    fun theDailyAlarmStoresTodaysShippedTipAndNotifies() {
        // The shipped ayurveda table must hold 367 rows, and the row at position Utils.dayInYear
        // is taken as today's tip.
        DbManager.createInstance(app)
        val today = DbManager.getInstance().readableDatabase.rawQuery("select title, description from ayurveda", null)
            .use { assertEquals(367, it.count); it.moveToPosition(Utils.dayInYear); it.getString(0) to it.getString(1) }
        // An Intent with no action makes the receiver notify. The notification's title is the
        // tip's title, and tapping it opens HomeActivity.
        AlarmReceiverDailyNotification().onReceive(app, Intent())
        val posted = notifications.allNotifications.single()
        assertEquals(today.first, shadowOf(posted).contentTitle)
        assertEquals(HomeActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
        val stored = DbManager.getInstance().readableDatabase.rawQuery("select title, message from tbl_MyNotification", null)
            .use { assertEquals(1, it.count); it.moveToFirst(); it.getString(0) to it.getString(1) }
        // The same title and description are kept in tbl_MyNotification, and the notification list
        // then shows that title first.
        assertEquals(today, stored)
        val screen = launch(NotificationTabActivity::class.java)
        assertEquals(today.first, text(rows(screen.findViewById(R.id.recyclerViewShow))[0], R.id.txtDisplayText))
    }

    @Test
    fun withoutTodaysRowNothingIsStoredOrShown() {
        // With the ayurveda table empty there is no row for today, so neither a notification nor a
        // stored row may appear.
        sql("DELETE FROM ayurveda")
        AlarmReceiverDailyNotification().onReceive(app, Intent())
        assertTrue(notifications.allNotifications.isEmpty())
        val stored = DbManager.getInstance().readableDatabase.rawQuery("select * from tbl_MyNotification", null).use { it.count }
        assertEquals(0, stored)
    }

    @Test
    fun bootCompletedArmsTheSavedTimeWithoutNotifying() {
        LocalData(app).apply { set_hour(6); set_min(45) }
        // BOOT_COMPLETED re-arms the alarm at the time saved in LocalData, here 6:45, and posts
        // nothing.
        AlarmReceiverDailyNotification().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(6 to 45, nextAlarm())
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
