/*
 * Progress callbacks the vastu tab view model can invoke.
 */
package com.health.ayurveda.mvvm.koin.ui.vastu

interface TabVastuNavigator {
    fun hideProgress()
    fun showProgress()
}
