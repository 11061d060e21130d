/*
 * Home-screen view model with no members of its own: it only fixes BaseViewModel's navigator type
 * to HomeNavigator and passes both injected dependencies up.
 */
package com.health.ayurveda.mvvm.koin.ui.home

import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.utils.SchedulerProvider

class HomeViewModel (dataManager: DataManager,
                     schedulerProvider: SchedulerProvider
) :
    BaseViewModel<HomeNavigator>(dataManager, schedulerProvider) {

}
