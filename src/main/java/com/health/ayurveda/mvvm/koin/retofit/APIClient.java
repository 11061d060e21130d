/*
 * Builds a new Retrofit on every getClient call and decodes JSON bodies with Gson. The base URL is
 * read at that moment, so a property set before the call takes effect for every client built after
 * it.
 */
package com.health.ayurveda.mvvm.koin.retofit;

import android.os.Handler;
import android.os.Looper;

import com.health.ayurveda.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the horoscope server: BuildConfig.BASE_URL_APPX_PLUS, unless the JVM system
 * property BASE_URL_APPX_PLUS names another server. Its callbacks run on the main thread.
 */
public class APIClient {
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("BASE_URL_APPX_PLUS", BuildConfig.BASE_URL_APPX_PLUS))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
