/*
 * Stores QzyxRecord objects in QZYX_RECORD, one row per sub-magazine id, each holding two boolean
 * flags. SUB_MAGAZINE_ID is declared INTEGER PRIMARY KEY, so it serves as both the table key and
 * the row id: bindValues leaves it unbound when it is null, and updateKeyAfterInsert copies the
 * assigned row id back into the entity. The flags are stored as integers, written as 1 or 0 and
 * read back as true for any non-zero value.
 */
package com.solritec.highfive.mvp.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solritec.highfive.mvp.model.entity.table.QzyxRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QZYX_RECORD".
 */
public class QzyxRecordDao extends AbstractDao<QzyxRecord, Long> {

    public static final String TABLENAME = "QZYX_RECORD";

    /**
     * Properties of entity QzyxRecord, in column order.
     */
    public static class Properties {
        /**
         * The key is subMagazineId itself rather than a separate _id column; it is a boxed Long so
         * that it can be null before the first insert.
         */
        public final static Property SubMagazineId = new Property(0, Long.class, "subMagazineId", true, "SUB_MAGAZINE_ID");
        public final static Property IsDcdzFinish = new Property(1, boolean.class, "isDcdzFinish", false, "IS_DCDZ_FINISH");
        public final static Property IsLdbpFinish = new Property(2, boolean.class, "isLdbpFinish", false, "IS_LDBP_FINISH");
    }

    public QzyxRecordDao(DaoConfig config) {
        super(config);
    }

    public QzyxRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"QZYX_RECORD\" (" +
                "\"SUB_MAGAZINE_ID\" INTEGER PRIMARY KEY ," + // 0: subMagazineId
                "\"IS_DCDZ_FINISH\" INTEGER NOT NULL ," + // 1: isDcdzFinish
                "\"IS_LDBP_FINISH\" INTEGER NOT NULL);"); // 2: isLdbpFinish
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QZYX_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QzyxRecord entity) {
        stmt.clearBindings();
        Long subMagazineId = entity.getSubMagazineId();
        if (subMagazineId != null) {
            stmt.bindLong(1, subMagazineId);
        }
        // SQLite has no boolean type, so true is bound as 1 and false as 0; these NOT NULL columns
        // always get a value because primitive booleans cannot be null.
        stmt.bindLong(2, entity.getIsDcdzFinish() ? 1L : 0L);
        stmt.bindLong(3, entity.getIsLdbpFinish() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QzyxRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QzyxRecord readEntity(Cursor cursor, int offset) {
        // getShort(...) != 0 turns the stored integer back into a boolean: 1 gives true, 0 gives
        // false, and any other non-zero value also gives true.
        return new QzyxRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // subMagazineId
                cursor.getShort(offset + 1) != 0, // isDcdzFinish
                cursor.getShort(offset + 2) != 0); // isLdbpFinish
    }

    @Override
    public void readEntity(Cursor cursor, QzyxRecord entity, int offset) {
        entity.setSubMagazineId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsDcdzFinish(cursor.getShort(offset + 1) != 0);
        entity.setIsLdbpFinish(cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(QzyxRecord entity, long rowId) {
        // The row id becomes subMagazineId; when the caller supplied an id, SQLite uses it as the
        // row id, so the same value comes back.
        entity.setSubMagazineId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QzyxRecord entity) {
        return entity != null ? entity.getSubMagazineId() : null;
    }

    @Override
    public boolean hasKey(QzyxRecord entity) {
        return entity.getSubMagazineId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
