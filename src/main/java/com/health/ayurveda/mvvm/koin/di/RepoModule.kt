/*
 * Koin module with no definitions, so loading it registers nothing.
 */
package com.health.ayurveda.mvvm.koin.di

import org.koin.dsl.module

val repositoryModule = module {
}
