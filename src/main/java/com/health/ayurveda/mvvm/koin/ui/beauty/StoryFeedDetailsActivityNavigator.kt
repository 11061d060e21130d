/*
 * Callbacks the view model uses to show and hide a progress dialog.
 */
package com.health.ayurveda.mvvm.koin.ui.beauty

interface StoryFeedDetailsActivityNavigator {
    fun showProgress()
    fun hideProgress()
}
