/*
 * Binds HealthEbooksNavigator as the navigator type of a BaseViewModel and forwards the data
 * manager and scheduler provider, adding nothing else.
 */
package com.health.ayurveda.mvvm.koin.ui.ebooks.health

import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.utils.SchedulerProvider

class HealthEbooksViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<HealthEbooksNavigator>(dataManager, schedulerProvider)
