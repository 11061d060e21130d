/*
 * Reads and writes strings by key in the context's default shared preferences. Saving uses apply,
 * so the disk write happens later but reads see the value at once.
 */
package com.health.ayurveda.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String settings kept in the app's default shared preferences.
 */
public class SharedPreferencesUtil {
    public static String getPreferences(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void savePreferences(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
