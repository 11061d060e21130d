/*
 * Declares no members; YouTubeActivity implements it and passes itself to the view model through
 * setNavigator.
 */
package com.health.ayurveda.mvvm.koin.ui.youtube

interface YouTubeActivityNavigator
