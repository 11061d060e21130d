/*
 * Screen callbacks the horoscope view model can use to show or hide progress.
 */
package com.health.ayurveda.mvvm.koin.ui.horoscope

interface HoroscopeNavigator {

    fun showProgress()

    fun hideProgress()
}
