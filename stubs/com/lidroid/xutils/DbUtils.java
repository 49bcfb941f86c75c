// Replacement for the unserved xUtils library: DbUtils, entities stored in the platform's SQLite, one table per class built from its fields.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {
    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();
    private final SQLiteOpenHelper helper;
    private SQLiteDatabase upgrading;

    private DbUtils(Context context, String dbName, int version, final DbUpgradeListener listener) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // With no listener, a version change leaves the old tables as they are, whereas
                // xUtils drops every table in that case; a version lower than the stored one makes
                // SQLiteOpenHelper throw, since onDowngrade is not overridden here.
                if (listener == null) return;
                upgrading = db;
                try {
                    listener.onUpgrade(DbUtils.this, oldVersion, newVersion);
                } finally {
                    upgrading = null;
                }
            }
        };
    }

    public static DbUtils create(Context context) {
        return create(context, "xUtils.db", 1, null);
    }

    public static synchronized DbUtils create(Context context, String dbName, int version, DbUpgradeListener listener) {
        DbUtils dbUtils = INSTANCES.get(dbName);
        if (dbUtils == null) {
            dbUtils = new DbUtils(context, dbName, version, listener);
            INSTANCES.put(dbName, dbUtils);
        }
        return dbUtils;
    }

    private SQLiteDatabase db() {
        return upgrading != null ? upgrading : helper.getWritableDatabase();
    }

    // Every instance field is a column; "id" (or "_id") is the key.

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> type) {
        for (Field f : columns(type)) {
            if (f.getName().equals("id") || f.getName().equals("_id")) return f;
        }
        throw new IllegalArgumentException(type.getName() + " has no id field");
    }

    private static String table(Class<?> type) {
        return '"' + type.getName().replace('.', '_') + '"';
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return "TEXT";
    }

    private void createTableIfNotExist(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type)).append(" (");
        String id = idField(type).getName();
        List<Field> fields = columns(type);
        for (int i = 0; i < fields.size(); i++) {
            Field f = fields.get(i);
            if (i > 0) sql.append(", ");
            sql.append('"').append(f.getName()).append("\" ").append(sqlType(f.getType()));
            if (f.getName().equals(id)) sql.append(" PRIMARY KEY");
        }
        db().execSQL(sql.append(')').toString());
    }

    private static Object columnValue(Field f, Object entity) throws IllegalAccessException {
        Object v = f.get(entity);
        if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
        if (v == null || v instanceof Number || v instanceof String || v instanceof byte[]) return v;
        // A field of any other type, such as a Date, is written as its String.valueOf text and
        // left unset when read back; xUtils converts types such as Date both ways.
        return String.valueOf(v);
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) return null;
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == byte[].class) return c.getBlob(i);
        return t == String.class ? c.getString(i) : null;
    }

    private <T> List<T> query(Class<T> type, String where, String[] args, String limit) throws DbException {
        try {
            createTableIfNotExist(type);
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            List<Field> fields = columns(type);
            List<T> result = new ArrayList<>();
            String sql = "SELECT * FROM " + table(type) + (where.isEmpty() ? "" : " WHERE " + where) + (limit != null ? " LIMIT " + limit : "");
            Cursor c = db().rawQuery(sql, args);
            try {
                while (c.moveToNext()) {
                    T entity = ctor.newInstance();
                    for (Field f : fields) {
                        int i = c.getColumnIndex(f.getName());
                        if (i < 0) continue;
                        Object v = read(c, i, f.getType());
                        if (v != null) f.set(entity, v);
                    }
                    result.add(entity);
                }
            } finally {
                c.close();
            }
            return result;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        // A missing table is created here and an empty list is returned, whereas xUtils returns
        // null when the table does not exist.
        return query(entityType, "", null, null);
    }

    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        List<?> list = query(selector.getEntityType(), selector.getWhere(), selector.getArgs(), "1");
        return list.isEmpty() ? null : (T) list.get(0);
    }

    public void save(Object entity) throws DbException {
        try {
            createTableIfNotExist(entity.getClass());
            List<Field> fields = columns(entity.getClass());
            StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
            Object[] args = new Object[fields.size()];
            for (int i = 0; i < fields.size(); i++) {
                if (i > 0) {
                    cols.append(", ");
                    marks.append(", ");
                }
                cols.append('"').append(fields.get(i).getName()).append('"');
                marks.append('?');
                args[i] = columnValue(fields.get(i), entity);
            }
            // Every field, the id included, is inserted as it stands, whereas xUtils leaves out an
            // int or long id so that SQLite assigns it.
            db().execSQL("INSERT INTO " + table(entity.getClass()) + " (" + cols + ") VALUES (" + marks + ")", args);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void update(Object entity) throws DbException {
        try {
            createTableIfNotExist(entity.getClass());
            Field id = idField(entity.getClass());
            List<Field> fields = columns(entity.getClass());
            StringBuilder sets = new StringBuilder();
            List<Object> args = new ArrayList<>();
            for (Field f : fields) {
                if (f.equals(id)) continue;
                if (sets.length() > 0) sets.append(", ");
                sets.append('"').append(f.getName()).append("\" = ?");
                args.add(columnValue(f, entity));
            }
            args.add(columnValue(id, entity));
            db().execSQL("UPDATE " + table(entity.getClass()) + " SET " + sets + " WHERE \"" + id.getName() + "\" = ?", args.toArray());
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void deleteAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) return;
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            Class<?> type = entities.get(0).getClass();
            createTableIfNotExist(type);
            Field id = idField(type);
            for (Object entity : entities) {
                db.execSQL("DELETE FROM " + table(type) + " WHERE \"" + id.getName() + "\" = ?", new Object[]{columnValue(id, entity)});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            db.endTransaction();
        }
    }

    public void dropDb() throws DbException {
        try {
            SQLiteDatabase db = db();
            List<String> tables = new ArrayList<>();
            Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT IN (?, ?)",
                    new String[]{"table", "sqlite_sequence", "android_metadata"});
            try {
                while (c.moveToNext()) tables.add(c.getString(0));
            } finally {
                c.close();
            }
            for (String t : tables) db.execSQL("DROP TABLE IF EXISTS \"" + t.replace("\"", "\"\"") + '"');
        } catch (Exception e) {
            throw new DbException(e);
        }
    }
}
