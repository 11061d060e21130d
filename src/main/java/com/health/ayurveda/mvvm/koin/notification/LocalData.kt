/*
 * Reads and writes the reminder's three values in the private RemindMePref preferences file. The
 * setters use apply, so the write reaches disk in the background, while later reads in this
 * process already see the new value.
 */
package com.health.ayurveda.mvvm.koin.notification

import android.content.Context

/**
 * The daily reminder's settings: its hour and minute, and whether it is on (off until set).
 */
class LocalData(context: Context) {
    private val prefs = context.getSharedPreferences("RemindMePref", Context.MODE_PRIVATE)

    /**
     * An unset hour and minute read as 20 and 0, which is 20:00.
     */
    fun get_hour(): Int = prefs.getInt(HOUR, 20)

    fun set_hour(hour: Int) = prefs.edit().putInt(HOUR, hour).apply()

    fun get_min(): Int = prefs.getInt(MIN, 0)

    fun set_min(min: Int) = prefs.edit().putInt(MIN, min).apply()

    fun getReminderStatus(): Boolean = prefs.getBoolean(REMINDER_STATUS, false)

    fun setReminderStatus(status: Boolean) = prefs.edit().putBoolean(REMINDER_STATUS, status).apply()

    companion object {
        private const val HOUR = "hour"
        private const val MIN = "min"
        private const val REMINDER_STATUS = "reminderStatus"
    }
}
