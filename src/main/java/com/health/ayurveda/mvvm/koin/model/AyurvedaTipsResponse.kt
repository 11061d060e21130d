/*
 * Holds a nullable title and description for one tip.
 */
package com.health.ayurveda.mvvm.koin.model

data class AyurvedaTipsResponse(var storyTitle:String? = null,
                                var storyDescription:String?= null)
