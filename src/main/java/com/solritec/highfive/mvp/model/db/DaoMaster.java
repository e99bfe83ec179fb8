/*
 * Defines the schema version, creates and drops the 13 entity tables, and registers the same 13
 * DAO classes so that sessions can be opened over one database. newDevSession chains the pieces.
 * DevOpenHelper opens a writable database, and its onCreate or onUpgrade callback runs the table
 * creation or the drop-and-recreate. A DaoMaster is then built on that database and returns a
 * session whose identity scope is per session. Each entity appears in createAllTables,
 * dropAllTables and the constructor, and also in DaoSession, so an added entity needs all four.
 */
package com.solritec.highfive.mvp.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 注册所有 DAO 并创建 {@link DaoSession}。
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers. When a stored database has a lower version, opening it calls
     * onUpgrade, which in DevOpenHelper wipes every table. Raising this from 2 to 3 therefore
     * drops and recreates all tables on existing installs.
     */
    public static final int SCHEMA_VERSION = 2;

    /**
     * 创建所有表。
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, each CREATE TABLE fails if the table already exists. onCreate
        // can pass false only because it runs on a new, empty database.
        DcdzResourceDao.createTable(db, ifNotExists);
        DcrzResourceDao.createTable(db, ifNotExists);
        GsjtResourceDao.createTable(db, ifNotExists);
        GsydResourceDao.createTable(db, ifNotExists);
        HdspResourceDao.createTable(db, ifNotExists);
        IspyResourceDao.createTable(db, ifNotExists);
        IspySubResourceDao.createTable(db, ifNotExists);
        LdbpResourceDao.createTable(db, ifNotExists);
        MsddResourceDao.createTable(db, ifNotExists);
        QzyxRecordDao.createTable(db, ifNotExists);
        ResourceRecordDao.createTable(db, ifNotExists);
        UpdateApkDao.createTable(db, ifNotExists);
        YlxxResourceDao.createTable(db, ifNotExists);
    }

    /**
     * 删除所有表。
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, the drop passes over absent tables, such as one that only a newer
        // schema has.
        DcdzResourceDao.dropTable(db, ifExists);
        DcrzResourceDao.dropTable(db, ifExists);
        GsjtResourceDao.dropTable(db, ifExists);
        GsydResourceDao.dropTable(db, ifExists);
        HdspResourceDao.dropTable(db, ifExists);
        IspyResourceDao.dropTable(db, ifExists);
        IspySubResourceDao.dropTable(db, ifExists);
        LdbpResourceDao.dropTable(db, ifExists);
        MsddResourceDao.dropTable(db, ifExists);
        QzyxRecordDao.dropTable(db, ifExists);
        ResourceRecordDao.dropTable(db, ifExists);
        UpdateApkDao.dropTable(db, ifExists);
        YlxxResourceDao.dropTable(db, ifExists);
    }

    /**
     * 通过 {@link DevOpenHelper} 打开可写数据库并创建新的会话
     *
     * @param context  Context
     * @param name     数据库名称
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade before the
        // session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform handle in greenDAO's Database interface, so both constructors end in
        // the same registration.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registration reads the DAO's table metadata into daoConfigMap. DaoSession looks up
        // every one of these classes there, so a DAO left out here makes session creation fail.
        super(db, SCHEMA_VERSION);
        registerDaoClass(DcdzResourceDao.class);
        registerDaoClass(DcrzResourceDao.class);
        registerDaoClass(GsjtResourceDao.class);
        registerDaoClass(GsydResourceDao.class);
        registerDaoClass(HdspResourceDao.class);
        registerDaoClass(IspyResourceDao.class);
        registerDaoClass(IspySubResourceDao.class);
        registerDaoClass(LdbpResourceDao.class);
        registerDaoClass(MsddResourceDao.class);
        registerDaoClass(QzyxRecordDao.class);
        registerDaoClass(ResourceRecordDao.class);
        registerDaoClass(UpdateApkDao.class);
        registerDaoClass(YlxxResourceDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope keeps one cached instance per loaded key for the life of the session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 在数据库创建时建立所有表的 OpenHelper。
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** 升级时删除所有表后重新创建 */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion +
                    " by dropping all tables");
            dropAllTables(db, true);
            // Recreation goes through onCreate, so fresh installs and upgrades build identical
            // tables. Rows from the old version are not kept.
            onCreate(db);
        }
    }

}
