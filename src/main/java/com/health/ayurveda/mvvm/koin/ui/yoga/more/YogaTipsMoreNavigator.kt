/*
 * Progress callbacks that the view model calls around its database read.
 */
package com.health.ayurveda.mvvm.koin.ui.yoga.more

interface YogaTipsMoreNavigator {
    fun hideProgress()
    fun showProgress()

}
