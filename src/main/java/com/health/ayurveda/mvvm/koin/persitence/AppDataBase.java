/*
 * Holds the app's Room database of HealthPdfBookEntity rows, reached through getRecipeDao on the
 * instance that getInstance returns.
 */
package com.health.ayurveda.mvvm.koin.persitence;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.health.ayurveda.mvvm.koin.persitence.room.HealthPdfBookDao;
import com.health.ayurveda.mvvm.koin.persitence.room.HealthPdfBookEntity;

/**
 * The Room database of the health e-books the app has listed; one instance per process.
 */
@Database(entities = {HealthPdfBookEntity.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    private static AppDataBase instance;

    public abstract HealthPdfBookDao getRecipeDao();

    // Synchronized, so concurrent first calls build only one database; it is built from the
    // application context, so no activity is held by it.
    public static synchronized AppDataBase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "health_pdf_book.db").build();
        }
        return instance;
    }
}
