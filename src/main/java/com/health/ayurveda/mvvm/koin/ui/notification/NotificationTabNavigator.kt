/*
 * Callbacks that the notification view model can invoke on its screen.
 */
package com.health.ayurveda.mvvm.koin.ui.notification

import androidx.fragment.app.Fragment

interface NotificationTabNavigator {
    fun replaceFragment(fragment: Fragment)
    fun hideProgress()
}
