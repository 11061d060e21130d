/*
 * Declares show and hide progress callbacks for a screen.
 */
package com.health.ayurveda.mvvm.koin.ui.beauty

interface StoryFeedNavigator {
    fun hideProgress()

    fun showProgress()
}
