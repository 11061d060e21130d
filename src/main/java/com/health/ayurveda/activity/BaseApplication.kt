/*
 * Sets up process-wide services when the application starts: it keeps the application context,
 * turns logging on, and starts the Koin container with the MVVM module. Koin is stopped again in
 * onTerminate.
 */
package com.health.ayurveda.activity

import android.content.Context
import androidx.multidex.MultiDexApplication
import com.health.ayurveda.mvvm.koin.di.mvvmModule
import com.utils.Logger
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.EmptyLogger

abstract class BaseApplication : MultiDexApplication() {
    private var sAppContext: Context? = null

    override fun onCreate() {
        super.onCreate()


        sAppContext = applicationContext

        Logger.init(true)


        // Koin is started once per process here. androidContext registers this application so
        // module definitions can resolve a Context, and EmptyLogger keeps Koin's own logging
        // silent.
        startKoin {
            androidContext(this@BaseApplication)
            modules(mvvmModule)
            logger(EmptyLogger())
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        stopKoin()
    }
}
