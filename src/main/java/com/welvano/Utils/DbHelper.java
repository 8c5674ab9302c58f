package com.welvano.Utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens one local database file and creates its table with the statement it is given.
 */
public class DbHelper extends SQLiteOpenHelper {

    private final String createSql;

    public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, String createSql) {
        super(context, name, factory, version);
        this.createSql = createSql;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when the database file does not exist yet. A later createSql or version
        // change leaves an existing table unchanged.
        db.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
