/*
 * Story feed item; its four nullable fields default to null.
 */
package com.health.ayurveda.mvvm.koin.model

data class StoryFeedResponse(
    var title: String? = null,
    var image: String? = null,
    var code: String? = null,
    var text: String? = null
)
