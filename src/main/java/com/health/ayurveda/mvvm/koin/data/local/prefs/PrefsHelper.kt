/*
 * Contract for saving and reading back a user value as a string.
 */
package com.health.ayurveda.mvvm.koin.data.local.prefs

interface PrefsHelper {
    fun saveUser(user: String)

    fun getUser(): String?
}
