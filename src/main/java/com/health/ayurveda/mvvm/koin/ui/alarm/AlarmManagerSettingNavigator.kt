/*
 * Empty contract the activity implements so the view model can hold it as navigator.
 */
package com.health.ayurveda.mvvm.koin.ui.alarm

interface AlarmManagerSettingNavigator
{
}
