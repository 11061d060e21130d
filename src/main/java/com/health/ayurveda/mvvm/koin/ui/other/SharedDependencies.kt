package com.health.ayurveda.mvvm.koin.ui.other

import com.health.ayurveda.mvvm.koin.data.DataManager
import com.utils.SchedulerProvider

/**
 * A plain holder of the shared DataManager and SchedulerProvider, built anew by each lookup.
 */
class SharedDependencies(val dataManager: DataManager, val schedulerProvider: SchedulerProvider)
