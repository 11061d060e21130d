/*
 * Holds the current entry's title, description and video link for the details screen.
 */
package com.health.ayurveda.mvvm.koin.ui.details

import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.utils.SchedulerProvider

class DetailsActivityViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) :
    BaseViewModel<DetailsActivityNavigator>(dataManager, schedulerProvider) {

    /**
     * All three start as null and are set from intent extras by the activity.
     */
    var titleText: String? = null
    var descText: String? = null
    var videoUrl: String? = null



}
