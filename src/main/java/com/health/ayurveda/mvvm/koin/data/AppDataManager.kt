package com.health.ayurveda.mvvm.koin.data

import com.health.ayurveda.mvvm.koin.data.local.prefs.PrefsHelper

/**
 * The app's DataManager: the user's preferences are kept by the PrefsHelper it is given.
 */
class AppDataManager(private val prefsHelper: PrefsHelper) : DataManager, PrefsHelper by prefsHelper
