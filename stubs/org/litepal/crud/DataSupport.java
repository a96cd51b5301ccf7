// Stand-in for LitePal's DataSupport (org.litepal:core), which no registry here serves.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** Base class of the models: one table per class, one row per saved object, keyed by an auto id. */
public class DataSupport {

    private long baseObjId;

    public synchronized boolean save() {
        SQLiteDatabase db = Connector.getDatabase();
        String table = Connector.tableName(getClass());
        ContentValues values = new ContentValues();
        try {
            // Only plain columns are written; fields of model types, which the library stores as
            // associations through foreign keys, are skipped here.
            for (Field f : Connector.columns(getClass())) {
                put(values, f.getName(), f.get(this));
            }
        } catch (IllegalAccessException e) {
            // Throws, where the library's save() catches failures and returns false.
            throw new IllegalStateException(e);
        }
        if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long rowId = db.insert(table, null, values);
        if (rowId > 0) {
            baseObjId = rowId;
        }
        return rowId > 0;
    }

    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                if (!model.save()) {
                    throw new SQLException("cannot save " + model.getClass().getSimpleName());
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        return Connector.getDatabase().delete(Connector.tableName(modelClass), whereClause(conditions), whereArgs(conditions));
    }

    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return Connector.getDatabase().update(Connector.tableName(modelClass), values, whereClause(conditions), whereArgs(conditions));
    }

    public static ClusterQuery select(String... columns) {
        return new ClusterQuery().select(columns);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 || conditions[0] == null || conditions[0].trim().isEmpty()
                ? null : conditions[0];
    }

    static String[] whereArgs(String[] conditions) {
        return whereClause(conditions) == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) values.putNull(key);
        else if (value instanceof String) values.put(key, (String) value);
        else if (value instanceof Integer) values.put(key, (Integer) value);
        else if (value instanceof Long) values.put(key, (Long) value);
        else if (value instanceof Boolean) values.put(key, (Boolean) value ? 1 : 0);
        else if (value instanceof Float) values.put(key, (Float) value);
        else values.put(key, (Double) value);
    }

    /** Builds one model object from the cursor's current row. */
    static <T> T read(Cursor cursor, Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            Map<String, Field> fields = new HashMap<>();
            for (Field f : Connector.columns(modelClass)) {
                fields.put(f.getName().toLowerCase(), f);
            }
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String column = cursor.getColumnName(i).toLowerCase();
                if (column.equals("id")) {
                    ((DataSupport) model).baseObjId = cursor.getLong(i);
                    continue;
                }
                Field f = fields.get(column);
                if (f == null || (cursor.isNull(i) && f.getType().isPrimitive())) continue;
                Class<?> t = f.getType();
                Object value;
                if (cursor.isNull(i)) value = null;
                else if (t == String.class) value = cursor.getString(i);
                else if (t == int.class || t == Integer.class) value = cursor.getInt(i);
                else if (t == long.class || t == Long.class) value = cursor.getLong(i);
                else if (t == boolean.class || t == Boolean.class) value = cursor.getInt(i) != 0;
                else if (t == float.class || t == Float.class) value = cursor.getFloat(i);
                else value = cursor.getDouble(i);
                f.set(model, value);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        }
    }
}
