/*
 * Koin module that provides one shared Gson, a logging OkHttpClient with a connect timeout and
 * connection retry, and a Retrofit instance that reuses both through get().
 */
package com.health.ayurveda.mvvm.koin.di

import com.androidnetworking.interceptors.HttpLoggingInterceptor
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import okhttp3.OkHttpClient

import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

private const val APPX_PLUS_BASE_URL = "http://203.0.113.10:9401/"

val networkModule = module {
    /**
     * Gson object creation
     * */
    single { GsonBuilder().create() }

    single {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC

        val okHttpClient = OkHttpClient.Builder()
        with(okHttpClient) {
            this.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            this.retryOnConnectionFailure(true)
            this.addInterceptor(httpLoggingInterceptor)
            // build() is the last expression of with, so the single yields the OkHttpClient, not
            // the builder.
            build()
        }
    }

    single {
        with(Retrofit.Builder()) {
            baseUrl(APPX_PLUS_BASE_URL)
            // get() resolves the Gson single above, so request and response bodies use that
            // instance.
            this.addConverterFactory(GsonConverterFactory.create(get()))
            this.addCallAdapterFactory(CoroutineCallAdapterFactory())
            this.client(get<OkHttpClient>())
            build()
        }
    }
}

/**
 * Seconds, because it is paired with TimeUnit.SECONDS.
 */
private const val CONNECT_TIMEOUT = 10L
