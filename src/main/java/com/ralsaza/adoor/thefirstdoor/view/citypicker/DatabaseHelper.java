package com.ralsaza.adoor.thefirstdoor.view.citypicker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a local history database by name. Each has the tables searchcities (chosen cities) and
 * searchhistorytable (search keywords), both (id autoincrement, name); newest rows have the
 * highest id.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;

    public DatabaseHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS searchcities (id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR(50))");
        db.execSQL("CREATE TABLE IF NOT EXISTS searchhistorytable (id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR(100))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
