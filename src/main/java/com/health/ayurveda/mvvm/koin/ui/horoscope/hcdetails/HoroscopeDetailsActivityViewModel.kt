/*
 * View model for the horoscope details screen: it hands its data manager and scheduler provider to
 * BaseViewModel, typed to the empty navigator, and declares nothing of its own.
 */
package com.health.ayurveda.mvvm.koin.ui.horoscope.hcdetails

import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.utils.SchedulerProvider

class HoroscopeDetailsActivityViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<HoroscopeDetailsActivityNavigator>(dataManager, schedulerProvider)
