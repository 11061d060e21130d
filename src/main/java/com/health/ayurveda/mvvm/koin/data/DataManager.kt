/*
 * Data-access interface whose only members are those inherited from PrefsHelper.
 */
package com.health.ayurveda.mvvm.koin.data

import com.health.ayurveda.mvvm.koin.data.local.prefs.PrefsHelper

interface DataManager : PrefsHelper
