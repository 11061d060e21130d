/*
 * One food row: calorie and quantity stay nullable strings, not numbers.
 */
package com.health.ayurveda.mvvm.koin.model

data class CalorieChartDataResponse(var calorie:String? = null,
                                    var food:String? = null,
                                    var quantity:String? = null)
