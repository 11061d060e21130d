/*
 * Keeps no state of its own. setReminder and cancelReminder must get the same receiver class,
 * because both build their broadcast PendingIntent from it with DAILY_REMINDER_REQUEST_CODE, and
 * that match is what lets cancel find the alarm set earlier. showNotification creates the channel
 * where needed and posts a notification that opens cls when tapped.
 */
package com.health.ayurveda.mvvm.koin.notification

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.health.ayurveda.R
import java.util.Calendar

/**
 * Arms and cancels the daily reminder alarm, and posts the reminder's notification.
 */
object NotificationScheduler {
    const val DAILY_REMINDER_REQUEST_CODE = 100
    private const val CHANNEL_ID = "daily_tips"

    /**
     * Arms a daily alarm for cls at the next hour:min and enables cls, so that it also re-arms
     * the alarm after a reboot.
     */
    fun setReminder(context: Context, cls: Class<*>, hour: Int, min: Int) {
        val now = Calendar.getInstance()
        val time = Calendar.getInstance()
        time.set(Calendar.HOUR_OF_DAY, hour)
        time.set(Calendar.MINUTE, min)
        time.set(Calendar.SECOND, 0)
        time.set(Calendar.MILLISECOND, 0)
        // If hour:min today is now or already past, the first alarm moves to tomorrow. For
        // example, at 21:30 with hour 20 and min 0, it first fires at 20:00 the next day.
        if (!time.after(now)) {
            time.add(Calendar.DATE, 1)
        }
        setReceiverEnabled(context, cls, PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Inexact repeating lets the system shift each daily firing to batch it with other alarms,
        // and RTC_WAKEUP wakes the device for it.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP, time.timeInMillis, AlarmManager.INTERVAL_DAY, alarmIntent(context, cls)
        )
    }

    fun cancelReminder(context: Context, cls: Class<*>) {
        setReceiverEnabled(context, cls, PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
        val pendingIntent = alarmIntent(context, cls)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        // Cancelling the PendingIntent as well removes it from the system, so a later getBroadcast
        // creates a new one.
        pendingIntent.cancel()
    }

    fun showNotification(context: Context, cls: Class<*>, title: String, content: String, requestCode: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android 8. Creating a channel whose id already
            // exists only updates its name, so repeating this on every call is harmless.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val intent = Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The mutability flag must be given from Android 12 on; FLAG_IMMUTABLE means the
        // notification cannot change the intent.
        val pendingIntent = PendingIntent.getActivity(
            context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_ayurveda)
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // requestCode also serves as the notification id, so a later notification with the same
        // code replaces the one shown.
        manager.notify(requestCode, notification)
    }

    private fun alarmIntent(context: Context, cls: Class<*>): PendingIntent {
        return PendingIntent.getBroadcast(
            context, DAILY_REMINDER_REQUEST_CODE, Intent(context, cls),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun setReceiverEnabled(context: Context, cls: Class<*>, state: Int) {
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, cls), state, PackageManager.DONT_KILL_APP
        )
    }
}
