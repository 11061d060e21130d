/*
 * Pairs an e-book name with its URL; both default to null.
 */
package com.health.ayurveda.mvvm.koin.model

data class EBookDataResponse(
    var eBookName:String? = null,
    var eBookUrl:String? = null
)
