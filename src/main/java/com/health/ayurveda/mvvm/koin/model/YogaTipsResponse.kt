/*
 * Yoga tip record; four nullable string fields, each defaulting null.
 */
package com.health.ayurveda.mvvm.koin.model

data class YogaTipsResponse(      var category: String? = null,      var heading: String? = null,      var videoUrl: String? = null,      var imgUrl: String? = null)
