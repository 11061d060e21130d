/*
 * One horoscope entry: title, Hindi title and an Int image, all nullable.
 */
package com.health.ayurveda.mvvm.koin.model

data class HoroscopeData(
    var titile : String?= null,
    var image : Int?= null,
    var titleHindi : String?= null)
