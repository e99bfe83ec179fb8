/*
 * Persists ResourceRecord objects in RESOURCE_RECORD, keyed by subItemId and holding an itemId and
 * three optional text fields. bindValues and the two readEntity methods convert between entity
 * fields and columns by position, and the key methods let the base class find, insert and update
 * rows by subItemId. Because SUB_ITEM_ID is the INTEGER PRIMARY KEY, a record inserted with a null
 * subItemId receives SQLite's row id, which updateKeyAfterInsert writes back.
 */
package com.solritec.highfive.mvp.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solritec.highfive.mvp.model.entity.table.ResourceRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RESOURCE_RECORD".
 */
public class ResourceRecordDao extends AbstractDao<ResourceRecord, Long> {

    public static final String TABLENAME = "RESOURCE_RECORD";

    /**
     * Properties of entity ResourceRecord, in column order.
     */
    public static class Properties {
        /**
         * These ordinals fix the column positions used throughout the class; itemId is the only
         * primitive, so it alone maps to a NOT NULL column.
         */
        public final static Property SubItemId = new Property(0, Long.class, "subItemId", true, "SUB_ITEM_ID");
        public final static Property ItemId = new Property(1, long.class, "itemId", false, "ITEM_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property CoverThumb = new Property(3, String.class, "coverThumb", false, "COVER_THUMB");
        public final static Property Step = new Property(4, String.class, "step", false, "STEP");
    }

    public ResourceRecordDao(DaoConfig config) {
        super(config);
    }

    public ResourceRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The three TEXT columns are nullable to match their String fields, while ITEM_ID is NOT
        // NULL to match the primitive long.
        db.execSQL("CREATE TABLE " + constraint + "\"RESOURCE_RECORD\" (" +
                "\"SUB_ITEM_ID\" INTEGER PRIMARY KEY ," + // 0: subItemId
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 1: itemId
                "\"TITLE\" TEXT ," + // 2: title
                "\"COVER_THUMB\" TEXT ," + // 3: coverThumb
                "\"STEP\" TEXT);"); // 4: step
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESOURCE_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ResourceRecord entity) {
        // Every bind starts fresh: earlier bindings are cleared, and any of title, coverThumb or
        // step that is null is skipped, so that column is stored as NULL.
        stmt.clearBindings();
        Long subItemId = entity.getSubItemId();
        if (subItemId != null) {
            // Bind indexes start at one while ordinals start at zero, so subItemId at ordinal 0
            // goes to parameter 1 and step at ordinal 4 goes to parameter 5.
            stmt.bindLong(1, subItemId);
        }
        stmt.bindLong(2, entity.getItemId());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String coverThumb = entity.getCoverThumb();
        if (coverThumb != null) {
            stmt.bindString(4, coverThumb);
        }
        String step = entity.getStep();
        if (step != null) {
            stmt.bindString(5, step);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ResourceRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ResourceRecord readEntity(Cursor cursor, int offset) {
        // Creates a new entity; with offset 2, for instance, the title is read from column 4, and
        // a NULL there gives a null title rather than an empty string.
        return new ResourceRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // subItemId
                cursor.getLong(offset + 1), // itemId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // coverThumb
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)); // step
    }

    @Override
    public void readEntity(Cursor cursor, ResourceRecord entity, int offset) {
        // Refills an existing entity in place, overwriting every field including the key, with the
        // same null handling as the constructor-based read.
        entity.setSubItemId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoverThumb(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStep(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ResourceRecord entity, long rowId) {
        entity.setSubItemId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ResourceRecord entity) {
        // Accepts a null entity and returns null, whereas hasKey below needs a non-null entity.
        return entity != null ? entity.getSubItemId() : null;
    }

    @Override
    public boolean hasKey(ResourceRecord entity) {
        return entity.getSubItemId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
