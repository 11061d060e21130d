/*
 * Declares the Koin dependency graph: appModule holds the process-wide singletons (scheduler
 * provider, preferences helper, data manager) plus a per-lookup SharedDependencies, and viewModule
 * registers screen ViewModels that all receive those same two singletons. Koin builds each
 * definition lazily on first request and resolves constructor arguments through get(), so the data
 * manager is only created after the preferences helper it wraps. mvvmModule gathers these with
 * further modules into one list to be loaded together.
 */
package com.health.ayurveda.mvvm.koin.di

import com.health.ayurveda.mvvm.koin.data.AppDataManager
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.health.ayurveda.mvvm.koin.data.local.prefs.AppPrefsHelper
import com.health.ayurveda.mvvm.koin.data.local.prefs.PrefsHelper
import com.health.ayurveda.mvvm.koin.ui.alarm.AlarmManagerSettingViewModel
import com.health.ayurveda.mvvm.koin.ui.ayurveda.AyurvedaViewModel
import com.health.ayurveda.mvvm.koin.ui.beauty.BeautyViewModel
import com.health.ayurveda.mvvm.koin.ui.beauty.StoryFeedDetailsActivityViewModel
import com.health.ayurveda.mvvm.koin.ui.beauty.StoryFeedViewModel
import com.health.ayurveda.mvvm.koin.ui.calorie.CalorieChartViewModel
import com.health.ayurveda.mvvm.koin.ui.details.DetailsActivityViewModel
import com.health.ayurveda.mvvm.koin.ui.ebooks.TabEbooksViewModel
import com.health.ayurveda.mvvm.koin.ui.ebooks.ayurveda.AyurvedaEbooksViewModel
import com.health.ayurveda.mvvm.koin.ui.ebooks.health.HealthEbooksViewModel
import com.health.ayurveda.mvvm.koin.ui.ebooks.showpdf.ViewPdfActivityViewModel
import com.health.ayurveda.mvvm.koin.ui.home.HomeViewModel
import com.health.ayurveda.mvvm.koin.ui.horoscope.HoroscopeViewModel
import com.health.ayurveda.mvvm.koin.ui.horoscope.hcdetails.HoroscopeDetailsActivityViewModel
import com.health.ayurveda.mvvm.koin.ui.notification.NotificationTabViewModel
import com.health.ayurveda.mvvm.koin.ui.other.SharedDependencies
import com.health.ayurveda.mvvm.koin.ui.splash.SplashActivityViewModel
import com.health.ayurveda.mvvm.koin.ui.vastu.TabVastuViewModel
import com.health.ayurveda.mvvm.koin.ui.vastu.vastubusiness.VastuBusinessViewModel
import com.health.ayurveda.mvvm.koin.ui.vastu.vastuhome.VastuHomeViewModel
import com.health.ayurveda.mvvm.koin.ui.yoga.YogaTipsViewModel
import com.health.ayurveda.mvvm.koin.ui.yoga.more.YogaTipsMoreViewModel
import com.health.ayurveda.mvvm.koin.ui.youtube.YouTubeActivityViewModel
import com.utils.SchedulerProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
  single { SchedulerProvider() }
  // Registered under the PrefsHelper type, so callers must request PrefsHelper rather than
  // AppPrefsHelper. The two untyped get() calls take their types from the AppPrefsHelper
  // constructor, and each of those types needs a definition in a loaded module or the first lookup
  // fails.
  single<PrefsHelper>  { AppPrefsHelper(get(), "Alex", get()) }
  // get<PrefsHelper>() returns the singleton from the line above, so every DataManager consumer
  // shares one preferences instance. The order of definitions within the module does not matter
  // because resolution happens lazily.
  single<DataManager> { AppDataManager(get<PrefsHelper>())  }
  // factory builds a new SharedDependencies on every lookup, but each one gets the same singleton
  // DataManager and SchedulerProvider.
  factory { SharedDependencies(get<DataManager>(), get<SchedulerProvider>()) }
}

/**
 * Each viewModel definition gives its ViewModelStoreOwner its own instance that survives
 * configuration changes. All 22 entries share the singleton DataManager and SchedulerProvider from
 * appModule, so state kept there is visible across screens.
 */
val viewModule = module {
  viewModel { TabEbooksViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { HealthEbooksViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { NotificationTabViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { HomeViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { AyurvedaViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { DetailsActivityViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { BeautyViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { YogaTipsViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { TabVastuViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { VastuHomeViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { VastuBusinessViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { YouTubeActivityViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { YogaTipsMoreViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { ViewPdfActivityViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { AyurvedaEbooksViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { HoroscopeViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { HoroscopeDetailsActivityViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { StoryFeedViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { StoryFeedDetailsActivityViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { SplashActivityViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { AlarmManagerSettingViewModel(get<DataManager>(), get<SchedulerProvider>()) }
  viewModel { CalorieChartViewModel(get<DataManager>(), get<SchedulerProvider>()) }
}

/**
 * Definitions resolve only when an instance is requested, so entries in one listed module may
 * depend on definitions declared in any other module in this list.
 */
val mvvmModule = listOf(appModule, viewModule, roomModule, networkModule, repositoryModule)
