/*
 * HealthPdfBook Room row keyed by book name; its URL is nullable.
 */
package com.health.ayurveda.mvvm.koin.persitence.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "HealthPdfBook")
class HealthPdfBookEntity(@PrimaryKey val eBookName: String,val eBookUrl: String?)
