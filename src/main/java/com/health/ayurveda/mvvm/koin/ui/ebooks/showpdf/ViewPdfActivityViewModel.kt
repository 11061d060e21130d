/*
 * Gives BaseViewModel ViewPdfActivityNavigator as its navigator type and forwards the data manager
 * and scheduler provider.
 */
package com.health.ayurveda.mvvm.koin.ui.ebooks.showpdf

import com.health.ayurveda.mvvm.koin.base.BaseViewModel
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.utils.SchedulerProvider

class ViewPdfActivityViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<ViewPdfActivityNavigator>(dataManager, schedulerProvider)
