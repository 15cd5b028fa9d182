/*
 * Process-wide holder for a single SQLiteOpenHelper. setOpenHelper must run before getInstance,
 * which otherwise throws DatabaseException. A later setOpenHelper call replaces the instance, and
 * with it the helper.
 */
package com.mideto.tables.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mideto.tables.database.exceptions.DatabaseException;

/**
 * Holds the app's one open helper and the database it opens.
 */
public class DatabaseManager {

    private static DatabaseManager instance;

    private final SQLiteOpenHelper openHelper;

    private DatabaseManager(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public static synchronized void setOpenHelper(SQLiteOpenHelper openHelper) {
        instance = new DatabaseManager(openHelper);
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new DatabaseException("No open helper set");
        }
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        // The helper is asked on every call. SQLiteOpenHelper opens the database on first use and
        // returns the already open one afterwards.
        return openHelper.getWritableDatabase();
    }
}
