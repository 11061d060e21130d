/*
 * Progress callbacks that AyurvedaViewModel.addData calls around its database read.
 */
package com.health.ayurveda.mvvm.koin.ui.ayurveda

interface AyurvedaNavigator {
    
    fun showProgress()
    fun hideProgress()
}
