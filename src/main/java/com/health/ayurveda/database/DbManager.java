/*
 * Keeps one process-wide helper, which createInstance builds and getInstance returns. When the
 * database file is first created, onCreate runs the asset script statement by statement. open must
 * be called before any query or insert, because those use the database it stores. Queries return a
 * cursor already on its first row, and add_tbl_Notification inserts one row of text columns into
 * the named table.
 */
package com.health.ayurveda.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's local tips database. Its tables and first rows come from the asset SCHEMA_ASSET,
 * run once when the database file is created.
 */
public class DbManager extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "ayurveda.db";
    private static final int DATABASE_VERSION = 1;
    private static final String SCHEMA_ASSET = "ayurveda_db.sql";

    public static DbManager instance;

    private final Context mContext;
    private SQLiteDatabase mDatabase;

    private DbManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    public static void createInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the single instance does not hold on to an
            // activity.
            instance = new DbManager(context.getApplicationContext());
        }
    }

    public static DbManager getInstance() {
        // Returns null until createInstance has run.
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = mContext.getAssets().open(SCHEMA_ASSET)) {
            String script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Splits only where a semicolon is followed by optional whitespace and a newline. A
            // semicolon in the middle of a line stays inside its statement, and a last statement
            // with no newline after it keeps its semicolon. Blank pieces, such as the one after a
            // trailing newline, are skipped.
            for (String statement : script.split(";\\s*\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // Rethrown unchecked because onCreate cannot declare IOException.
            throw new IllegalStateException("Cannot read " + SCHEMA_ASSET, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        mDatabase = getWritableDatabase();
    }

    /** Runs sql and returns its rows with the cursor already on the first one. */
    public Cursor selectQuery(String sql) {
        Cursor cursor = mDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor;
    }

    public Cursor selectQuery2(String sql) {
        return selectQuery(sql);
    }

    public Cursor mySelectQuery(String sql) {
        return selectQuery(sql);
    }

    public void add_tbl_Notification(String table, String title, String message, String category, String type, String dateTime) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("message", message);
        values.put("category", category);
        values.put("type", type);
        values.put("date_time", dateTime);
        mDatabase.insert(table, null, values);
    }
}
