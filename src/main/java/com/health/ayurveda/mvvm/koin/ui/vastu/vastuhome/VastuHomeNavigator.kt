/*
 * Lets the view model show and hide progress through its screen.
 */
package com.health.ayurveda.mvvm.koin.ui.vastu.vastuhome

interface VastuHomeNavigator {

    fun showProgress()

    fun hideProgress()
}
