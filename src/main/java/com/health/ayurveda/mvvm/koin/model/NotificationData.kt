/*
 * A notification's title, description and date-time, each a nullable string.
 */
package com.health.ayurveda.mvvm.koin.model

data class NotificationData(var notificationTitle :String? = null,
                            var notificationDesc:String? = null,
                            var notificationDateTime:String? = null)
