/*
 * Marker interface with no members, used as the horoscope details view model's navigator type.
 */
package com.health.ayurveda.mvvm.koin.ui.horoscope.hcdetails

interface HoroscopeDetailsActivityNavigator
