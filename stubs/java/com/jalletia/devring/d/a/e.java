// Stand-in for com.jalletia.devring.d.a.e, the framework's greenDAO migration helper. The app only
// sets its debug flag a; d.a.b calls createTables and migrate. A migration renames each existing
// table aside, creates the tables anew and copies back the columns both versions have (new NOT NULL
// columns get 0 or ''), then drops the old copy.
package com.jalletia.devring.d.a;

import android.database.Cursor;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public class e {

    /** Logs each migration step when true. */
    public static boolean a = true;

    private static final String TAG = "MigrationHelper";

    public static void createTables(Database db, boolean ifNotExists, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, ifNotExists);
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException("Cannot create the table of " + daoClass.getName(), ex);
            }
        }
    }

    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        List<String> kept = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (tableExists(db, table)) {
                db.execSQL("DROP TABLE IF EXISTS " + quote(table + "_TEMP"));
                db.execSQL("ALTER TABLE " + quote(table) + " RENAME TO " + quote(table + "_TEMP"));
                kept.add(table);
                log("renamed " + table + " to " + table + "_TEMP");
            }
        }
        createTables(db, false, daoClasses);
        for (String table : kept) {
            String temp = table + "_TEMP";
            List<String> oldColumns = new ArrayList<>();
            Cursor old = db.rawQuery("PRAGMA table_info(" + quote(temp) + ")", null);
            try {
                while (old.moveToNext()) {
                    oldColumns.add(old.getString(old.getColumnIndex("name")));
                }
            } finally {
                old.close();
            }
            StringBuilder columns = new StringBuilder();
            StringBuilder values = new StringBuilder();
            Cursor now = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
            try {
                while (now.moveToNext()) {
                    String name = now.getString(now.getColumnIndex("name"));
                    String value;
                    if (oldColumns.contains(name)) {
                        value = quote(name);
                    } else if (now.getInt(now.getColumnIndex("notnull")) != 0) {
                        value = now.getString(now.getColumnIndex("type")).toUpperCase().contains("TEXT") ? "''" : "0";
                    } else {
                        continue;
                    }
                    if (columns.length() > 0) {
                        columns.append(',');
                        values.append(',');
                    }
                    columns.append(quote(name));
                    values.append(value);
                }
            } finally {
                now.close();
            }
            if (columns.length() > 0) {
                db.execSQL("INSERT INTO " + quote(table) + " (" + columns + ") SELECT " + values + " FROM " + quote(temp));
            }
            db.execSQL("DROP TABLE " + quote(temp));
            log("restored " + table + " (" + columns + ")");
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static void log(String message) {
        if (a) {
            Log.d(TAG, message);
        }
    }
}
