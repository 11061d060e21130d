package com.health.ayurveda.mvvm.koin.ui.splash

import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.utils.SchedulerProvider

/**
 * The view model registered for the splash layout; it adds nothing to BaseViewModel.
 */
class SplashActivityViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<Any>(dataManager, schedulerProvider)
