/*
 * Callbacks the view model uses to show and hide progress.
 */
package com.health.ayurveda.mvvm.koin.ui.yoga

interface YogaTipsNavigator{
    fun hideProgress()
    fun showProgress()
}
