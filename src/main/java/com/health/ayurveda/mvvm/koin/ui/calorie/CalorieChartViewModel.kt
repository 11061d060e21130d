/*
 * Calorie chart view model with no logic of its own; it only passes the data manager and scheduler
 * to BaseViewModel.
 */
package com.health.ayurveda.mvvm.koin.ui.calorie

import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.utils.SchedulerProvider

class CalorieChartViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<CalorieChartNavigator>(dataManager, schedulerProvider)
