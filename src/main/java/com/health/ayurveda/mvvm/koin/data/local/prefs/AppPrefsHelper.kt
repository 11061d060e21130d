/*
 * Keeps one user string in a private SharedPreferences file, encoding it with Gson as a JSON
 * string literal on save and decoding it on read.
 */
package com.health.ayurveda.mvvm.koin.data.local.prefs

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

class AppPrefsHelper(
    context: Context,
    prefsName: String,
    private val gson: Gson
) : PrefsHelper {
    companion object {
        const val KEY_USER = "KEY_USER"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    override fun saveUser(user: String) {
        val toJson: String = gson.toJson(user)
        sharedPreferences.edit().putString(KEY_USER, toJson).apply()
    }

    override fun getUser(): String? {
        // A missing key yields an empty string, never null.
        return sharedPreferences.getString(KEY_USER, null)?.let { gson.fromJson(it, String::class.java) } ?: ""
    }
}
