/*
 * Generic view-model base that holds a data manager and scheduler provider, passing the provider
 * to com.base.BaseViewModel.
 */
package com.health.ayurveda.mvvm.koin.base

import com.health.ayurveda.mvvm.koin.data.DataManager
import com.utils.SchedulerProvider

open class BaseViewModel<N>(
    var dataManager: DataManager,
    var schedulerProvider: SchedulerProvider
) : com.base.BaseViewModel<N>(schedulerProvider)
