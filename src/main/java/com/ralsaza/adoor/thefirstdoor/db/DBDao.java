/*
 * Stores chat contacts as User rows in two SQLite tables of the same shape, friends and
 * chat_friends, opened through DBOpenHelper. Each table has its own save, find, existence check,
 * update and delete keyed by uuid. The save methods call the matching find first and then insert
 * or update, so uuid acts as the lookup key although the schema does not declare it unique. Every
 * read copies each cursor row column by column into a new User. Friends also supports listing,
 * nickname search and counting, while select lists chat_friends and deleteAll empties it.
 */
package com.ralsaza.adoor.thefirstdoor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DBDao {
    DBOpenHelper dbOpenHelper;
    ContentValues values = new ContentValues();
    /**
     * Backing list that select() clears, refills and returns itself, so a list a caller got from
     * an earlier select() call changes when select() runs again.
     */
    ArrayList<User> mList = new ArrayList<User>();

    /**
     * The helper does not open or create the database file here; that happens on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public DBDao(Context context) {
        dbOpenHelper = new DBOpenHelper(context);
    }

    //保存新的用户信息
    public void save(User user) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        // Upsert keyed on uuid: find() looks for a friends row with this uuid. With none, the row
        // is inserted and uid is left to the autoincrement column; otherwise update() overwrites
        // the other columns of the matching rows.
        if (find(user.getUuid()) == null) {
            // The nine placeholders are bound in order from the User getters; uid is never
            // written.
            db.execSQL("insert into friends(unikename,usex,ulastmessage,uuid,ulevel,umessagetype,uavatar,uobjname,uuuid) values(?,?,?,?,?,?,?,?,?)",
                    new Object[]{user.getUnikename(),
                            user.getUsex(),
                            user.getUlastmessage(),
                            user.getUuid(),
                            user.getUlevel(),
                            user.getUmessagetype(),
                            user.getUavatar(),
                            user.getUobjname(),
                            user.getUuuid()});
        } else {
            update(user);
        }
        db.close();
    }

    //删除对用户的单个用户
    public void delete(Object uuid) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        // Removes every friends row whose uuid equals the argument; when no row matches, nothing
        // changes and no error is raised.
        db.execSQL("delete from friends where uuid=?", new Object[]{uuid});
        db.close();
    }

    //查询所有的用户
    public ArrayList<User> select() {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        // Reads chat_friends, not friends, and returns each row in cursor order as a User.
        Cursor cursor = db.rawQuery("select * from chat_friends", null);
        // Clearing first keeps rows from a previous call out of the result; with an empty table
        // the returned list is empty.
        mList.clear();
        while (cursor.moveToNext()) {
            User user = new User();
            user.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
            user.setUnikename(cursor.getString(cursor.getColumnIndex("unikename")));
            user.setUsex(cursor.getString(cursor.getColumnIndex("usex")));
            user.setUlastmessage(cursor.getString(cursor.getColumnIndex("ulastmessage")));
            user.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
            user.setUlevel(cursor.getString(cursor.getColumnIndex("ulevel")));
            user.setUmessagetype(cursor.getString(cursor.getColumnIndex("umessagetype")));
            user.setUavatar(cursor.getString(cursor.getColumnIndex("uavatar")));
            user.setUobjname(cursor.getString(cursor.getColumnIndex("uobjname")));
            user.setUuuid(cursor.getString(cursor.getColumnIndex("uuuid")));
            mList.add(user);
        }
        cursor.close();
        return mList;
    }


    //更新某个用户记录
    public void update(User user) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        // The where clause uses uuid, so every row with that uuid gets the same values and uuid
        // itself stays unchanged; with no match nothing happens.
        db.execSQL("update friends set unikename=?,usex=?,ulastmessage=?,ulevel=?,umessagetype=?,uavatar=?,uobjname=?,uuuid=? where uuid=?",
                new Object[]{user.getUnikename(),
                        user.getUsex(),
                        user.getUlastmessage(),
                        user.getUlevel(),
                        user.getUmessagetype(),
                        user.getUavatar(),
                        user.getUobjname(),
                        user.getUuuid(),
                        user.getUuid()});
        db.close();
    }

    //根据uuid查找特定用户
    public User find(String uuid) {
        User user = null;
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from friends where uuid=?", new String[]{uuid});
        // Only the first matching row is read, and null is returned when none matches, which
        // save() relies on to choose insert.
        if (cursor.moveToFirst()) {
            user = new User();
            user.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
            user.setUnikename(cursor.getString(cursor.getColumnIndex("unikename")));
            user.setUsex(cursor.getString(cursor.getColumnIndex("usex")));
            user.setUlastmessage(cursor.getString(cursor.getColumnIndex("ulastmessage")));
            // uuid is taken from the argument rather than the column; the where clause makes them
            // equal.
            user.setUuid(uuid);
            user.setUlevel(cursor.getString(cursor.getColumnIndex("ulevel")));
            user.setUmessagetype(cursor.getString(cursor.getColumnIndex("umessagetype")));
            user.setUavatar(cursor.getString(cursor.getColumnIndex("uavatar")));
            user.setUobjname(cursor.getString(cursor.getColumnIndex("uobjname")));
            user.setUuuid(cursor.getString(cursor.getColumnIndex("uuuid")));
        }
        cursor.close();
        return user;
    }


    //根据uuid判断用户是否存在
    public boolean findcz(String uuid) {
        // True when at least one friends row has this uuid and false when none does, without
        // building a User.
        boolean res = true;
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from friends where uuid=?", new String[]{uuid});
        if (!cursor.moveToFirst()) {
            res = false;
        }
        cursor.close();
        return res;
    }

    public List<User> getUsers() {
        // A fresh list per call, unlike select(), so results are not shared between callers.
        List<User> mList = new ArrayList<User>();
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from friends", null);
        while (cursor.moveToNext()) {
            User user = new User();
            user.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
            user.setUnikename(cursor.getString(cursor.getColumnIndex("unikename")));
            user.setUsex(cursor.getString(cursor.getColumnIndex("usex")));
            user.setUlastmessage(cursor.getString(cursor.getColumnIndex("ulastmessage")));
            user.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
            user.setUlevel(cursor.getString(cursor.getColumnIndex("ulevel")));
            user.setUmessagetype(cursor.getString(cursor.getColumnIndex("umessagetype")));
            user.setUavatar(cursor.getString(cursor.getColumnIndex("uavatar")));
            user.setUobjname(cursor.getString(cursor.getColumnIndex("uobjname")));
            user.setUuuid(cursor.getString(cursor.getColumnIndex("uuuid")));
            mList.add(user);
        }
        cursor.close();
        return mList;
    }


    public List<User> getUsersbynikename(String nikename) {
        List<User> mList = new ArrayList<User>();
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        // Substring match: the nickname is wrapped in %, so "an" matches "Dan" and "Jane". A % or
        // _ inside the argument acts as a LIKE wildcard, and an empty string matches every
        // non-null nickname.
        Cursor cursor = db.rawQuery("select * from friends where unikename like ?", new String[]{"%" + nikename + "%"});
        while (cursor.moveToNext()) {
            User user = new User();
            user.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
            user.setUnikename(cursor.getString(cursor.getColumnIndex("unikename")));
            user.setUsex(cursor.getString(cursor.getColumnIndex("usex")));
            user.setUlastmessage(cursor.getString(cursor.getColumnIndex("ulastmessage")));
            user.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
            user.setUlevel(cursor.getString(cursor.getColumnIndex("ulevel")));
            user.setUmessagetype(cursor.getString(cursor.getColumnIndex("umessagetype")));
            user.setUavatar(cursor.getString(cursor.getColumnIndex("uavatar")));
            user.setUobjname(cursor.getString(cursor.getColumnIndex("uobjname")));
            user.setUuuid(cursor.getString(cursor.getColumnIndex("uuuid")));
            mList.add(user);
        }
        cursor.close();
        return mList;
    }

    public long getCount() {
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from friends", null);
        // count(*) yields exactly one row even for an empty table, so moveToFirst succeeds and
        // getLong(0) then returns 0.
        cursor.moveToFirst();
        long reslut = cursor.getLong(0);
        cursor.close();
        return reslut;
    }





    public void savechat(User user) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        // The same insert-or-update as save(), but against chat_friends, using findChat() and
        // updateChat().
        if (findChat(user.getUuid()) == null) {
            db.execSQL("insert into chat_friends(unikename,usex,ulastmessage,uuid,ulevel,umessagetype,uavatar,uobjname,uuuid) values(?,?,?,?,?,?,?,?,?)",
                    new Object[]{user.getUnikename(),
                            user.getUsex(),
                            user.getUlastmessage(),
                            user.getUuid(),
                            user.getUlevel(),
                            user.getUmessagetype(),
                            user.getUavatar(),
                            user.getUobjname(),
                            user.getUuuid()});
        } else {
            updateChat(user);
        }
        db.close();
    }



    //根据uuid判断聊天用户是否存在
    public boolean findIsExist(String uuid) {
        // The same test as findcz(), but on chat_friends.
        boolean res = true;
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from chat_friends where uuid=?", new String[]{uuid});
        if (!cursor.moveToFirst()) {
            res = false;
        }
        cursor.close();
        return res;
    }

    //删除所有的用户
    public void deleteAll() {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        // A null where clause deletes every chat_friends row; friends is untouched.
        db.delete("chat_friends", null, null);
        db.close();
    }

    //删除对用户的单个用户
    public void deleteChat(Object uuid) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        // Removes the chat_friends rows with this uuid only; friends keeps its copy.
        db.execSQL("delete from chat_friends where uuid=?", new Object[]{uuid});
        db.close();
    }

    //根据uuid查找聊天用户
    public User findChat(String uuid) {
        User user = null;
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        // Mirrors find() on chat_friends: it returns the first matching row or null, with uuid
        // copied from the argument.
        Cursor cursor = db.rawQuery("select * from chat_friends where uuid=?", new String[]{uuid});
        if (cursor.moveToFirst()) {
            user = new User();
            user.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
            user.setUnikename(cursor.getString(cursor.getColumnIndex("unikename")));
            user.setUsex(cursor.getString(cursor.getColumnIndex("usex")));
            user.setUlastmessage(cursor.getString(cursor.getColumnIndex("ulastmessage")));
            user.setUuid(uuid);
            user.setUlevel(cursor.getString(cursor.getColumnIndex("ulevel")));
            user.setUmessagetype(cursor.getString(cursor.getColumnIndex("umessagetype")));
            user.setUavatar(cursor.getString(cursor.getColumnIndex("uavatar")));
            user.setUobjname(cursor.getString(cursor.getColumnIndex("uobjname")));
            user.setUuuid(cursor.getString(cursor.getColumnIndex("uuuid")));
        }
        cursor.close();
        return user;
    }


    public void updateChat(User user) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        // Mirrors update() for chat_friends: all rows with this uuid are overwritten and uid stays
        // as stored.
        db.execSQL("update chat_friends set unikename=?,usex=?,ulastmessage=?,ulevel=?,umessagetype=?,uavatar=?,uobjname=?,uuuid=? where uuid=?",
                new Object[]{user.getUnikename(),
                        user.getUsex(),
                        user.getUlastmessage(),
                        user.getUlevel(),
                        user.getUmessagetype(),
                        user.getUavatar(),
                        user.getUobjname(),
                        user.getUuuid(),
                        user.getUuid()});
        db.close();
    }
}
