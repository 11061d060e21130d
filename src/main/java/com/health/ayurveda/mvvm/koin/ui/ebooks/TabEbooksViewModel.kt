/*
 * Ebooks view model with no logic of its own: it passes its data manager and scheduler provider to
 * BaseViewModel, typed to TabEbooksNavigator.
 */
package com.health.ayurveda.mvvm.koin.ui.ebooks

import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.utils.SchedulerProvider

class TabEbooksViewModel(dataManager: DataManager,
                         schedulerProvider: SchedulerProvider
) : BaseViewModel<TabEbooksNavigator>(dataManager, schedulerProvider)
