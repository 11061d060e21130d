/*
 * View model for the vastu tab screen, adding nothing beyond BaseViewModel typed to
 * TabVastuNavigator.
 */
package com.health.ayurveda.mvvm.koin.ui.vastu

import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.utils.SchedulerProvider

class TabVastuViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<TabVastuNavigator>(dataManager, schedulerProvider)
