/*
 * Holds the video id and title that YouTubeActivity copies from its launching intent; it adds no
 * logic to BaseViewModel.
 */
package com.health.ayurveda.mvvm.koin.ui.youtube

import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.utils.SchedulerProvider

class YouTubeActivityViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<YouTubeActivityNavigator>(
        dataManager, schedulerProvider) {

    /**
     * Null when the intent carries no "video_url" extra, in which case no video is played.
     */
    var videoID: String? = null
    var titleText: String? = null
}
