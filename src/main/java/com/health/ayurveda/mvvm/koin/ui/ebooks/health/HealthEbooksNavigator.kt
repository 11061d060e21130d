/*
 * Declares show and hide progress callbacks; HealthEbooksViewModel uses this as its navigator
 * type.
 */
package com.health.ayurveda.mvvm.koin.ui.ebooks.health

interface HealthEbooksNavigator {

    fun showProgress()

    fun hideProgress()
}
