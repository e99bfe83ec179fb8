/*
 * Maps IspySubResource objects to the ISPY_SUB_RESOURCE table and supplies the child-list query
 * for IspyResource. Each row holds an order number and two optional groups of x, y, width and
 * height floats. It also holds image and audio strings, an update time and a FOREIGN_KEY value.
 * bindValues writes an entity into a prepared statement, readEntity builds or refreshes one from a
 * cursor row, and updateKeyAfterInsert copies the new row id back.
 * _queryIspyResource_ListIspySubResources returns the rows whose FOREIGN_KEY equals a given value,
 * sorted by ORDER_NUM. It uses a query that is built once and then used through a per-thread copy.
 */
package com.solritec.highfive.mvp.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solritec.highfive.mvp.model.entity.table.IspySubResource;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "ISPY_SUB_RESOURCE".
 */
public class IspySubResourceDao extends AbstractDao<IspySubResource, Long> {

    public static final String TABLENAME = "ISPY_SUB_RESOURCE";

    /**
     * Properties of entity IspySubResource, in column order.
     */
    public static class Properties {
        /**
         * Ordinals are column positions; the bind index is the ordinal plus one, so foreignKey at
         * ordinal 15 binds at index 16 and is read at offset + 15.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderNum = new Property(1, int.class, "orderNum", false, "ORDER_NUM");
        /**
         * The coordinate and size fields are boxed Float, so each can be null and maps to a
         * nullable REAL column.
         */
        public final static Property XAxis = new Property(2, Float.class, "xAxis", false, "X_AXIS");
        public final static Property YAxis = new Property(3, Float.class, "yAxis", false, "Y_AXIS");
        public final static Property Width = new Property(4, Float.class, "width", false, "WIDTH");
        public final static Property Height = new Property(5, Float.class, "height", false, "HEIGHT");
        public final static Property XAxis2 = new Property(6, Float.class, "xAxis2", false, "X_AXIS2");
        public final static Property YAxis2 = new Property(7, Float.class, "yAxis2", false, "Y_AXIS2");
        public final static Property Width2 = new Property(8, Float.class, "width2", false, "WIDTH2");
        public final static Property Height2 = new Property(9, Float.class, "height2", false, "HEIGHT2");
        public final static Property ImageUrl = new Property(10, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property ImagePath = new Property(11, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property AudioUrl = new Property(12, String.class, "audioUrl", false, "AUDIO_URL");
        public final static Property AudioPath = new Property(13, String.class, "audioPath", false, "AUDIO_PATH");
        public final static Property UpdateTime = new Property(14, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
        /**
         * FOREIGN_KEY is a plain nullable INTEGER with no REFERENCES clause in createTable, so the
         * database does not check it against ISPY_RESOURCE.
         */
        public final static Property ForeignKey = new Property(15, Long.class, "foreignKey", false, "FOREIGN_KEY");
    }

    /**
     * Built lazily by the relation query method and shared by every thread; callers run it through
     * the per-thread copy returned by forCurrentThread.
     */
    private Query<IspySubResource> ispyResource_ListIspySubResourcesQuery;

    public IspySubResourceDao(DaoConfig config) {
        super(config);
    }

    public IspySubResourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call a no-op when the table is already present instead of an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ISPY_SUB_RESOURCE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORDER_NUM\" INTEGER NOT NULL ," + // 1: orderNum
                "\"X_AXIS\" REAL ," + // 2: xAxis
                "\"Y_AXIS\" REAL ," + // 3: yAxis
                "\"WIDTH\" REAL ," + // 4: width
                "\"HEIGHT\" REAL ," + // 5: height
                "\"X_AXIS2\" REAL ," + // 6: xAxis2
                "\"Y_AXIS2\" REAL ," + // 7: yAxis2
                "\"WIDTH2\" REAL ," + // 8: width2
                "\"HEIGHT2\" REAL ," + // 9: height2
                "\"IMAGE_URL\" TEXT ," + // 10: imageUrl
                "\"IMAGE_PATH\" TEXT ," + // 11: imagePath
                "\"AUDIO_URL\" TEXT ," + // 12: audioUrl
                "\"AUDIO_PATH\" TEXT ," + // 13: audioPath
                "\"UPDATE_TIME\" INTEGER ," + // 14: updateTime
                "\"FOREIGN_KEY\" INTEGER);"); // 15: foreignKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ISPY_SUB_RESOURCE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IspySubResource entity) {
        // The statement is reused, so old bindings are cleared; each null field skipped below is
        // then stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id NULL, and SQLite then picks a new row id because _id is INTEGER
        // PRIMARY KEY.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // orderNum is a primitive int and is always bound, matching its NOT NULL column; bindLong
        // widens it.
        stmt.bindLong(2, entity.getOrderNum());
        Float xAxis = entity.getXAxis();
        // The float is widened to double for the REAL column; 0.1f is stored as
        // 0.10000000149011612, and getFloat on read narrows it back to 0.1f.
        if (xAxis != null) {
            stmt.bindDouble(3, xAxis);
        }
        Float yAxis = entity.getYAxis();
        if (yAxis != null) {
            stmt.bindDouble(4, yAxis);
        }
        Float width = entity.getWidth();
        if (width != null) {
            stmt.bindDouble(5, width);
        }
        Float height = entity.getHeight();
        if (height != null) {
            stmt.bindDouble(6, height);
        }
        Float xAxis2 = entity.getXAxis2();
        if (xAxis2 != null) {
            stmt.bindDouble(7, xAxis2);
        }
        Float yAxis2 = entity.getYAxis2();
        if (yAxis2 != null) {
            stmt.bindDouble(8, yAxis2);
        }
        Float width2 = entity.getWidth2();
        if (width2 != null) {
            stmt.bindDouble(9, width2);
        }
        Float height2 = entity.getHeight2();
        if (height2 != null) {
            stmt.bindDouble(10, height2);
        }
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(11, imageUrl);
        }
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(12, imagePath);
        }
        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(13, audioUrl);
        }
        String audioPath = entity.getAudioPath();
        if (audioPath != null) {
            stmt.bindString(14, audioPath);
        }
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            // Epoch milliseconds from getTime() go into the INTEGER UPDATE_TIME column.
            stmt.bindLong(15, updateTime.getTime());
        }
        // A null foreignKey leaves FOREIGN_KEY NULL; since SQL equality with NULL never holds, the
        // relation query returns that row for no argument value.
        Long foreignKey = entity.getForeignKey();
        if (foreignKey != null) {
            stmt.bindLong(16, foreignKey);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IspySubResource entity) {
        // Wraps the Android SQLiteStatement in greenDAO's DatabaseStatement so both entry points
        // share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset so it works when this entity's columns start partway through a
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IspySubResource readEntity(Cursor cursor, int offset) {
        // orderNum comes from a NOT NULL column and is read without an isNull check; each Float
        // column is checked so that NULL stays null instead of becoming a number.
        return new IspySubResource(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // orderNum
                cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // xAxis
                cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // yAxis
                cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // width
                cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // height
                cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // xAxis2
                cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // yAxis2
                cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // width2
                cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // height2
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imageUrl
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // imagePath
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // audioUrl
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // audioPath
                cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)), // updateTime
                cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15)); // foreignKey
    }

    @Override
    public void readEntity(Cursor cursor, IspySubResource entity, int offset) {
        // Refreshes an existing object in place with the same column mapping as the
        // constructor-based read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderNum(cursor.getInt(offset + 1));
        entity.setXAxis(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setYAxis(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setWidth(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setHeight(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setXAxis2(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setYAxis2(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setWidth2(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setHeight2(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setImageUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImagePath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAudioUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAudioPath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUpdateTime(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
        entity.setForeignKey(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(IspySubResource entity, long rowId) {
        // Writes the row id that SQLite chose back into the entity so later updates and deletes
        // find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IspySubResource entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(IspySubResource entity) {
        // Unlike getKey, this dereferences the entity, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "listIspySubResources" to-many relationship of IspyResource. */
    public List<IspySubResource> _queryIspyResource_ListIspySubResources(Long foreignKey) {
        // synchronized(this) stops two threads from both seeing null and each building the shared
        // query.
        synchronized (this) {
            if (ispyResource_ListIspySubResourcesQuery == null) {
                QueryBuilder<IspySubResource> queryBuilder = queryBuilder();
                // eq(null) only fixes the shape of the condition with one parameter slot; each
                // call sets the real value below. A call with 7 returns rows whose FOREIGN_KEY is
                // 7, in ascending ORDER_NUM.
                queryBuilder.where(Properties.ForeignKey.eq(null));
                queryBuilder.orderAsc(Properties.OrderNum);
                ispyResource_ListIspySubResourcesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a Query tied to the calling thread, so setting the parameter
        // here does not alter the value used by another thread running the same query.
        Query<IspySubResource> query = ispyResource_ListIspySubResourcesQuery.forCurrentThread();
        query.setParameter(0, foreignKey);
        // list() runs the query and loads every matching row at once; when nothing matches, the
        // list is empty.
        return query.list();
    }
}
