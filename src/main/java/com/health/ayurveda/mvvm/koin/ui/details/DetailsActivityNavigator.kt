/*
 * Empty navigator contract on which the details view model is typed.
 */
package com.health.ayurveda.mvvm.koin.ui.details

interface DetailsActivityNavigator {

}
