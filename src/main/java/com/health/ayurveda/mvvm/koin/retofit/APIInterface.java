/*
 * The single Retrofit endpoint: GET horoscope under APIClient's base URL, parsed into
 * HoroscopeWebDataModel.
 */
package com.health.ayurveda.mvvm.koin.retofit;

import com.health.ayurveda.mvvm.koin.model.HoroscopeWebDataModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {
    /** Today's horoscope, every sign in one answer. */
    @GET("horoscope")
    Call<HoroscopeWebDataModel> doGetHoroscopeResponse();
}
