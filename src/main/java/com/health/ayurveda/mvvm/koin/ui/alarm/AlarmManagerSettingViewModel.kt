/*
 * View model with no members of its own; the activity gets it through Koin's viewModel delegate,
 * and it passes DataManager and SchedulerProvider to BaseViewModel.
 */
package com.health.ayurveda.mvvm.koin.ui.alarm

import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.utils.SchedulerProvider

class AlarmManagerSettingViewModel(dataManager: DataManager,
                              schedulerProvider: SchedulerProvider
) : BaseViewModel<AlarmManagerSettingNavigator>(dataManager, schedulerProvider)
{

}
