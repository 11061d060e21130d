/*
 * Show and hide progress callbacks, implemented here by BeautyFragment.
 */
package com.health.ayurveda.mvvm.koin.ui.beauty

interface BeautyNavigator {
   
    fun showProgress()
    fun hideProgress()
}
