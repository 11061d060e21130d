/*
 * Room DAO for HealthPdfBook: reads all rows in no set order, inserts, clears.
 */
package com.health.ayurveda.mvvm.koin.persitence.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HealthPdfBookDao {

    @Query("SELECT * from HealthPdfBook ")
    fun getAlphabetizedWords(): List<HealthPdfBookEntity>

    /**
     * A book whose name already exists is skipped, not replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(word: HealthPdfBookEntity)

    @Query("DELETE FROM HealthPdfBook")
    suspend fun deleteAll()
}
