/*
 * Progress callbacks the business vastu view model can invoke.
 */
package com.health.ayurveda.mvvm.koin.ui.vastu.vastubusiness

interface VastuBusinessNavigator {
    fun hideProgress()
    fun showProgress()
}
