/*
 * Keeps UpdateApk objects in the two-column UPDATE_APK table, where the version code is the
 * primary key and the APK path is optional text. Writes go through bindValues and reads through
 * readKey and readEntity, and updateKeyAfterInsert copies the row id back into versionCode after
 * an insert. Since VERSION_CODE is the INTEGER PRIMARY KEY, a supplied version code becomes the
 * row id itself, so each version code identifies at most one row.
 */
package com.solritec.highfive.mvp.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solritec.highfive.mvp.model.entity.table.UpdateApk;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UPDATE_APK".
 */
public class UpdateApkDao extends AbstractDao<UpdateApk, Long> {

    public static final String TABLENAME = "UPDATE_APK";

    /**
     * Properties of entity UpdateApk, in column order.
     */
    public static class Properties {
        /**
         * Boxed Long, so versionCode can stay null until the row is stored.
         */
        public final static Property VersionCode = new Property(0, Long.class, "versionCode", true, "VERSION_CODE");
        public final static Property ApkPath = new Property(1, String.class, "apkPath", false, "APK_PATH");
    }

    public UpdateApkDao(DaoConfig config) {
        super(config);
    }

    public UpdateApkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"UPDATE_APK\" (" +
                "\"VERSION_CODE\" INTEGER PRIMARY KEY ," + // 0: versionCode
                "\"APK_PATH\" TEXT);"); // 1: apkPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPDATE_APK\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UpdateApk entity) {
        // Without clearBindings, a reused statement could keep an earlier apkPath when the current
        // one is null.
        stmt.clearBindings();
        Long versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindLong(1, versionCode);
        }
        String apkPath = entity.getApkPath();
        if (apkPath != null) {
            stmt.bindString(2, apkPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UpdateApk entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than 0 when the key column is NULL, so a missing key is never
        // confused with version code 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UpdateApk readEntity(Cursor cursor, int offset) {
        return new UpdateApk(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // versionCode
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); // apkPath
    }

    @Override
    public void readEntity(Cursor cursor, UpdateApk entity, int offset) {
        entity.setVersionCode(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApkPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(UpdateApk entity, long rowId) {
        // versionCode takes the row id SQLite reports: for example 42 after inserting an entity
        // whose code was 42, or the next free id if it was null.
        entity.setVersionCode(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UpdateApk entity) {
        return entity != null ? entity.getVersionCode() : null;
    }

    @Override
    public boolean hasKey(UpdateApk entity) {
        // The entity must be non-null here; a null version code means it has not been inserted
        // yet.
        return entity.getVersionCode() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
