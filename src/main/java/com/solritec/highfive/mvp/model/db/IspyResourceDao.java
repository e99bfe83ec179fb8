/*
 * Maps IspyResource objects to the ISPY_RESOURCE table and gives each attached entity the
 * DaoSession. bindValues writes the fields into a prepared statement in column order. readEntity
 * builds or refreshes an entity from a cursor row, and updateKeyAfterInsert writes the new row id
 * back after an insert. Unlike the other resource DAOs, it keeps the session from its two-argument
 * constructor and passes it to entities in attachEntity. The child rows linked to an IspyResource
 * are loaded through IspySubResourceDao by FOREIGN_KEY.
 */
package com.solritec.highfive.mvp.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solritec.highfive.mvp.model.entity.table.IspyResource;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ISPY_RESOURCE".
 */
public class IspyResourceDao extends AbstractDao<IspyResource, Long> {

    public static final String TABLENAME = "ISPY_RESOURCE";

    /**
     * Properties of entity IspyResource, in column order.
     */
    public static class Properties {
        /**
         * Ordinals give column positions; a column binds at its ordinal plus one, so audioPath at
         * ordinal 7 binds at index 8 and is read at offset + 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SubMagazineId = new Property(1, long.class, "subMagazineId", false, "SUB_MAGAZINE_ID");
        public final static Property MagazineId = new Property(2, long.class, "magazineId", false, "MAGAZINE_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property ImageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property ImagePath = new Property(5, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property AudioUrl = new Property(6, String.class, "audioUrl", false, "AUDIO_URL");
        public final static Property AudioPath = new Property(7, String.class, "audioPath", false, "AUDIO_PATH");
        /**
         * Stored as epoch milliseconds in an INTEGER column: getTime() on write, new Date(long) on
         * read.
         */
        public final static Property UpdateTime = new Property(8, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * Only the two-argument constructor sets this; after the one-argument constructor it stays
     * null, and attachEntity passes that null on to each entity.
     */
    private DaoSession daoSession;

    public IspyResourceDao(DaoConfig config) {
        super(config);
    }

    public IspyResourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets the call run against a database that already has the table without
        // raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ISPY_RESOURCE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SUB_MAGAZINE_ID\" INTEGER NOT NULL ," + // 1: subMagazineId
                "\"MAGAZINE_ID\" INTEGER NOT NULL ," + // 2: magazineId
                "\"TITLE\" TEXT ," + // 3: title
                "\"IMAGE_URL\" TEXT ," + // 4: imageUrl
                "\"IMAGE_PATH\" TEXT ," + // 5: imagePath
                "\"AUDIO_URL\" TEXT ," + // 6: audioUrl
                "\"AUDIO_PATH\" TEXT ," + // 7: audioPath
                "\"UPDATE_TIME\" INTEGER);"); // 8: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ISPY_RESOURCE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IspyResource entity) {
        // Clearing first is needed because the statement is reused; every nullable field skipped
        // below then lands as NULL, not as the previous row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id NULL, and SQLite then assigns a new row id because _id is INTEGER
        // PRIMARY KEY.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSubMagazineId());
        stmt.bindLong(3, entity.getMagazineId());
        // Each of the five text columns is nullable; a null field is simply not bound.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(6, imagePath);
        }
        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(7, audioUrl);
        }
        String audioPath = entity.getAudioPath();
        if (audioPath != null) {
            stmt.bindString(8, audioPath);
        }
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            // getTime() turns the Date into epoch milliseconds for the INTEGER column.
            stmt.bindLong(9, updateTime.getTime());
        }
    }

    /**
     * Wraps the raw Android SQLiteStatement in greenDAO's DatabaseStatement so both entry points
     * share the single binding routine above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, IspyResource entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * AbstractDao calls this when it associates an entity with this DAO; after the base handling,
     * the entity receives the session held in daoSession.
     */
    @Override
    protected final void attachEntity(IspyResource entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IspyResource readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the ordinal, so this works when the entity's columns sit
        // inside a wider row; the two magazine ids are NOT NULL and skip the isNull check.
        return new IspyResource(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // subMagazineId
                cursor.getLong(offset + 2), // magazineId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageUrl
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imagePath
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // audioUrl
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // audioPath
                cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8))); // updateTime
    }

    @Override
    public void readEntity(Cursor cursor, IspyResource entity, int offset) {
        // Refreshes an existing object in place, using the same null handling as the
        // constructor-based read above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubMagazineId(cursor.getLong(offset + 1));
        entity.setMagazineId(cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImagePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAudioUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAudioPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdateTime(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
    }

    @Override
    protected final Long updateKeyAfterInsert(IspyResource entity, long rowId) {
        // Copies the row id chosen by SQLite back into the entity so later updates and deletes
        // address the right row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IspyResource entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(IspyResource entity) {
        // Unlike getKey, this dereferences the entity, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
