/*
 * Callbacks the calorie chart view model uses to drive its screen.
 */
package com.health.ayurveda.mvvm.koin.ui.calorie

interface CalorieChartNavigator {
    fun hideProgress()
    fun showProgress()
    fun moveToNext(bookName: String, toString: String)
    fun showProgressCustom(message: String)
}
