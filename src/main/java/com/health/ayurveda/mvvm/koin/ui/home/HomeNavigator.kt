/*
 * Screen callbacks for the home view model: swap fragments and hide progress.
 */
package com.health.ayurveda.mvvm.koin.ui.home

import androidx.fragment.app.Fragment

interface HomeNavigator{

    fun replaceFragment(fragment: Fragment)

    fun hideProgress()
}
