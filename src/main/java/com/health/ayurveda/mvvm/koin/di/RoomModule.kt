/*
 * Koin module registering the database from the Context, then its recipe DAO, both as singletons.
 */
package com.health.ayurveda.mvvm.koin.di

import com.health.ayurveda.mvvm.koin.persitence.AppDataBase

import android.content.Context

import org.koin.dsl.module

val roomModule = module {
    single {
        AppDataBase.getInstance(get<Context>())
    }

    single {
        get<AppDataBase>().getRecipeDao()
    }
}
