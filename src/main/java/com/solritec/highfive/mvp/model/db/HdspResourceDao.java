/*
 * Maps HdspResource objects to rows of the HDSP_RESOURCE SQLite table for greenDAO's AbstractDao,
 * which makes every call into this class. On writes, bindValues fills a prepared statement in
 * column order. On reads, readEntity builds a new entity or refreshes an existing one from a
 * cursor row. After an insert, updateKeyAfterInsert copies the new row id back into the entity.
 * The Properties ordinals, the CREATE TABLE column order, the bind indices and the cursor offsets
 * must stay in step, so adding a column means changing each of them.
 */
package com.solritec.highfive.mvp.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solritec.highfive.mvp.model.entity.table.HdspResource;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HDSP_RESOURCE".
 */
public class HdspResourceDao extends AbstractDao<HdspResource, Long> {

    public static final String TABLENAME = "HDSP_RESOURCE";

    /**
     * Properties of entity HdspResource, in column order.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and in a cursor row; its bind
         * parameter is the ordinal plus one, so videoUrl at ordinal 3 binds at index 4 and is read
         * at offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SubMagazineId = new Property(1, long.class, "subMagazineId", false, "SUB_MAGAZINE_ID");
        public final static Property MagazineId = new Property(2, long.class, "magazineId", false, "MAGAZINE_ID");
        public final static Property VideoUrl = new Property(3, String.class, "videoUrl", false, "VIDEO_URL");
        /**
         * The Date is kept in an INTEGER column as milliseconds since the epoch, written with
         * getTime() and read back with new Date(long).
         */
        public final static Property UpdateTime = new Property(4, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
    }

    public HdspResourceDao(DaoConfig config) {
        super(config);
    }

    public HdspResourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HDSP_RESOURCE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SUB_MAGAZINE_ID\" INTEGER NOT NULL ," + // 1: subMagazineId
                "\"MAGAZINE_ID\" INTEGER NOT NULL ," + // 2: magazineId
                "\"VIDEO_URL\" TEXT ," + // 3: videoUrl
                "\"UPDATE_TIME\" INTEGER);"); // 4: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HDSP_RESOURCE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HdspResource entity) {
        // The statement is reused across rows, so earlier bindings are cleared first; a nullable
        // field skipped below is then bound as NULL instead of keeping the previous row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id unbound and so NULL; because _id is INTEGER PRIMARY KEY, SQLite
        // assigns a fresh row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Both magazine ids are primitive longs, so they are always bound, which matches their NOT
        // NULL columns.
        stmt.bindLong(2, entity.getSubMagazineId());
        stmt.bindLong(3, entity.getMagazineId());
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(4, videoUrl);
        }
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(5, updateTime.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HdspResource entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Columns are read at offset plus the ordinal, so the same code works when this entity's
        // columns start partway through a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HdspResource readEntity(Cursor cursor, int offset) {
        return new HdspResource(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // subMagazineId
                cursor.getLong(offset + 2), // magazineId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videoUrl
                cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4))); // updateTime
    }

    /**
     * Refreshes an existing object in place instead of allocating a new one; the two NOT NULL
     * columns are read without an isNull check.
     */
    @Override
    public void readEntity(Cursor cursor, HdspResource entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubMagazineId(cursor.getLong(offset + 1));
        entity.setMagazineId(cursor.getLong(offset + 2));
        entity.setVideoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateTime(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
    }

    @Override
    protected final Long updateKeyAfterInsert(HdspResource entity, long rowId) {
        // Stores the row id that SQLite chose, or the one bound from the entity, so a later update
        // or delete of this object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HdspResource entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HdspResource entity) {
        // Unlike getKey, this dereferences the entity, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
