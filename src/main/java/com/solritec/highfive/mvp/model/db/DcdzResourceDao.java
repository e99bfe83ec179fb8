/*
 * Maps DcdzResource objects to rows of one SQLite table through greenDAO. createTable and
 * dropTable manage the schema, bindValues writes an entity into an insert or update statement, and
 * readKey and readEntity turn a cursor row back into one. All of these must agree on a single
 * column order, the ordinal in Properties: SQL bind indexes are that ordinal plus one, and cursor
 * reads use offset plus the ordinal. The Long id is the key and stays null until the row is
 * inserted.
 */
package com.solritec.highfive.mvp.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solritec.highfive.mvp.model.entity.table.DcdzResource;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DCDZ_RESOURCE".
 */
public class DcdzResourceDao extends AbstractDao<DcdzResource, Long> {

    /**
     * The same name is spelled out in the SQL text below, so a rename must change both.
     */
    public static final String TABLENAME = "DCDZ_RESOURCE";

    /**
     * Properties of entity DcdzResource, in column order.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make _id the key column; the boxed Long lets an
         * unsaved entity carry null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long and int fields map to NOT NULL columns, while the Strings and the Date
         * may be null.
         */
        public final static Property SubMagazineId = new Property(1, long.class, "subMagazineId", false, "SUB_MAGAZINE_ID");
        public final static Property MagazineId = new Property(2, long.class, "magazineId", false, "MAGAZINE_ID");
        public final static Property OrderNum = new Property(3, int.class, "orderNum", false, "ORDER_NUM");
        public final static Property EnContent = new Property(4, String.class, "enContent", false, "EN_CONTENT");
        public final static Property Answer = new Property(5, String.class, "answer", false, "ANSWER");
        public final static Property ImageUrl = new Property(6, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property ImagePath = new Property(7, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property AudioUrl = new Property(8, String.class, "audioUrl", false, "AUDIO_URL");
        public final static Property AudioPath = new Property(9, String.class, "audioPath", false, "AUDIO_PATH");
        /**
         * Stored as a millisecond count: a Date whose getTime() is 1500 is written as 1500.
         */
        public final static Property UpdateTime = new Property(10, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
    }

    public DcdzResourceDao(DaoConfig config) {
        super(config);
    }

    public DcdzResourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id declared as INTEGER PRIMARY KEY takes the row id, so an insert with no bound id gets
        // one from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"DCDZ_RESOURCE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SUB_MAGAZINE_ID\" INTEGER NOT NULL ," + // 1: subMagazineId
                "\"MAGAZINE_ID\" INTEGER NOT NULL ," + // 2: magazineId
                "\"ORDER_NUM\" INTEGER NOT NULL ," + // 3: orderNum
                "\"EN_CONTENT\" TEXT ," + // 4: enContent
                "\"ANSWER\" TEXT ," + // 5: answer
                "\"IMAGE_URL\" TEXT ," + // 6: imageUrl
                "\"IMAGE_PATH\" TEXT ," + // 7: imagePath
                "\"AUDIO_URL\" TEXT ," + // 8: audioUrl
                "\"AUDIO_PATH\" TEXT ," + // 9: audioPath
                "\"UPDATE_TIME\" INTEGER);"); // 10: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes SQLite raise an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DCDZ_RESOURCE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DcdzResource entity) {
        // Clearing first matters because null fields are skipped below: a cleared slot binds NULL,
        // while without this a value left from the previous entity would be reused.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Left unbound when null, so SQLite picks the id on insert.
            stmt.bindLong(1, id);
        }
        // Indexes 2 to 4 are always bound, since these primitives cannot be null.
        stmt.bindLong(2, entity.getSubMagazineId());
        stmt.bindLong(3, entity.getMagazineId());
        stmt.bindLong(4, entity.getOrderNum());
        String enContent = entity.getEnContent();
        if (enContent != null) {
            stmt.bindString(5, enContent);
        }
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(6, answer);
        }
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(7, imageUrl);
        }
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(8, imagePath);
        }
        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(9, audioUrl);
        }
        String audioPath = entity.getAudioPath();
        if (audioPath != null) {
            stmt.bindString(10, audioPath);
        }
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            // getTime() gives milliseconds, and readEntity turns the same number back into a Date.
            stmt.bindLong(11, updateTime.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DcdzResource entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is the id; NULL there yields a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DcdzResource readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the Properties order, and offset lets the entity's columns
        // start partway into a wider row: with offset 0, orderNum is column 3.
        return new DcdzResource(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // subMagazineId
                cursor.getLong(offset + 2), // magazineId
                cursor.getInt(offset + 3), // orderNum
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // enContent
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // answer
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imageUrl
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imagePath
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // audioUrl
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // audioPath
                cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10))); // updateTime
    }

    @Override
    public void readEntity(Cursor cursor, DcdzResource entity, int offset) {
        // Fills an existing object instead of creating one, overwriting every field; NULL columns
        // set the nullable fields to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubMagazineId(cursor.getLong(offset + 1));
        entity.setMagazineId(cursor.getLong(offset + 2));
        entity.setOrderNum(cursor.getInt(offset + 3));
        entity.setEnContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnswer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImageUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImagePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAudioUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAudioPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdateTime(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
    }

    @Override
    protected final Long updateKeyAfterInsert(DcdzResource entity, long rowId) {
        // Called after an insert; copies the SQLite row id into the entity so later updates and
        // deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DcdzResource entity) {
        // A null entity yields a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DcdzResource entity) {
        // An entity whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells the base DAO that it may write back into entities, which lets
        // updateKeyAfterInsert set the new id.
        return true;
    }
}
