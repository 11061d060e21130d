/*
 * A daily tip: title, description, video URL and update date, all nullable strings.
 */
package com.health.ayurveda.mvvm.koin.model

data class DailyTipsResponse(var storyTitle:String? = null,
                             var storyDescription:String?= null,
                             var videoUrl : String?= null,
                             var updatedDate: String? = null)
