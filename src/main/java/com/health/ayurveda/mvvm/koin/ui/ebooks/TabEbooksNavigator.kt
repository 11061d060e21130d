/*
 * Progress show and hide callbacks that the ebooks fragment implements.
 */
package com.health.ayurveda.mvvm.koin.ui.ebooks

interface TabEbooksNavigator {
    fun hideProgress()
    fun showProgress()
}
