/*
 * Creates and versions the SQLite file used by DBDao, which holds the friends and chat_friends
 * tables at schema version 3.
 */
package com.ralsaza.adoor.thefirstdoor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper {
    /**
     * Passed to the constructor; raising it makes the framework call onUpgrade on existing
     * installs.
     */
    public static final int versonCode = 3;
    public static String CONVERSATION_TABLE = "create table if not exists chat_friends(uid integer primary key autoincrement, unikename varchar(20), usex varchar(20),ulastmessage varchar(50),uuid varchar(20),ulevel varchar(10),umessagetype varchar(20),uavatar varchar(50),uobjname varchar(50),uuuid varchar(20))";
    public static String TABLE = "create table friends(uid integer primary key autoincrement, unikename varchar(20), usex varchar(20),ulastmessage varchar(50),uuid varchar(20),ulevel varchar(10),umessagetype varchar(20),uavatar varchar(50),uobjname varchar(50),uuuid varchar(20))";

    public DBOpenHelper(Context context) {
        super(context, "rongyun.db", null, versonCode);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE);
        db.execSQL(CONVERSATION_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only chat_friends is created on upgrade, and its "if not exists" clause makes repeating
        // this harmless. Friends is created only in onCreate.
        if (newVersion == 3) {
            db.execSQL(CONVERSATION_TABLE);
        }
    }

}
