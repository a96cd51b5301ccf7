// Stand-in for LitePal's Connector (org.litepal:core), which no registry here serves.
package org.litepal.tablemanager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Opens the database named in assets/litepal.xml and keeps a table for each mapped class. */
public class Connector {

    private static SQLiteOpenHelper helper;
    private static Context helperContext;
    private static final Map<Class<?>, List<Field>> columnCache = new HashMap<>();

    public static synchronized SQLiteDatabase getDatabase() {
        Context context = LitePalApplication.getContext();
        if (helper == null || helperContext != context) {
            final List<String> classes = new ArrayList<>();
            String[] dbVersion = readConfig(context, classes);
            String name = dbVersion[0].endsWith(".db") ? dbVersion[0] : dbVersion[0] + ".db";
            helper = new SQLiteOpenHelper(context, name, null, Integer.parseInt(dbVersion[1])) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }

                // Syncs tables on every open and ignores the version; the library instead upgrades
                // when the version rises and may drop columns of removed fields, whereas this only
                // creates tables and adds columns.
                @Override
                public void onOpen(SQLiteDatabase db) {
                    for (String c : classes) {
                        try {
                            ensureTable(db, Class.forName(c, true, context.getClassLoader()));
                        } catch (ClassNotFoundException e) {
                            throw new IllegalStateException("litepal.xml maps a missing class " + c, e);
                        }
                    }
                }
            };
            helperContext = context;
        }
        return helper.getWritableDatabase();
    }

    private static String[] readConfig(Context context, List<String> classes) {
        // A missing dbname or version falls back to these values, where the library rejects such a
        // config.
        String[] dbVersion = {"litepal", "1"};
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                String value = parser.getAttributeValue(null, "value");
                switch (parser.getName()) {
                    case "dbname": dbVersion[0] = value; break;
                    case "version": dbVersion[1] = value; break;
                    case "mapping": classes.add(parser.getAttributeValue(null, "class")); break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
        return dbVersion;
    }

    /** Creates the class's table, or adds the columns that a newer class has. */
    private static void ensureTable(SQLiteDatabase db, Class<?> type) {
        String table = tableName(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(type)) {
            sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        Set<String> have = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) have.add(c.getString(1).toLowerCase());
        }
        for (Field f : columns(type)) {
            if (!have.contains(f.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + f.getName() + " " + sqlType(f.getType()));
            }
        }
    }

    public static String tableName(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    /** The mapped fields of a model class: non-static, non-transient fields of the supported types, super classes first. */
    public static synchronized List<Field> columns(Class<?> type) {
        List<Field> fields = columnCache.get(type);
        if (fields == null) {
            Class<?> sup = type.getSuperclass();
            fields = sup == null || sup == Object.class || sup == DataSupport.class
                    ? new ArrayList<Field>() : new ArrayList<>(columns(sup));
            for (Field f : type.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.getName().equalsIgnoreCase("id") || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                fields.add(f);
            }
            columnCache.put(type, fields);
        }
        return fields;
    }

    /**
     * Covers fewer types than the library: Date, short and char fields get no column here and are
     * never stored.
     */
    public static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return null;
    }
}
