/*
 * Pairs a database name with its URL; both default to null.
 */
package com.health.ayurveda.mvvm.koin.model

data class DBResponse(var dbName:String? = null,
                      var dbUrl:String?= null)
