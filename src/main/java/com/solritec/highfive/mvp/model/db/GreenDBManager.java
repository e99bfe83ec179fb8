/*
 * Holds the session and one table manager per entity, filled by dependency injection in init, and
 * hands the managers to a map the caller passes in, keyed by entity class. init must run first: it
 * injects the fields, turns off greenDAO's SQL and value logging, and empties the session's
 * identity caches. After that, putTableManager gives the 13 managers to the caller's map and
 * getSession returns the injected session. The two clear methods act at different depths: one on
 * cached objects, one on stored rows.
 */
package com.solritec.highfive.mvp.model.db;

import android.support.v4.util.SimpleArrayMap;

import com.solritec.highfive.di.app.DbComponentImpl;
import com.solritec.highfive.mvp.model.db.tablemanager.DcdzTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.DcrzTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.GsjtTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.GsydTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.HdspTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.IspySubTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.IspyTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.LdbpTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.MsddTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.QzyxRecordTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.ResourceRecordTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.UpdateApkTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.YlxxTableManager;
import com.solritec.highfive.mvp.model.entity.table.DcdzResource;
import com.solritec.highfive.mvp.model.entity.table.DcrzResource;
import com.solritec.highfive.mvp.model.entity.table.GsjtResource;
import com.solritec.highfive.mvp.model.entity.table.GsydResource;
import com.solritec.highfive.mvp.model.entity.table.HdspResource;
import com.solritec.highfive.mvp.model.entity.table.IspyResource;
import com.solritec.highfive.mvp.model.entity.table.IspySubResource;
import com.solritec.highfive.mvp.model.entity.table.LdbpResource;
import com.solritec.highfive.mvp.model.entity.table.MsddResource;
import com.solritec.highfive.mvp.model.entity.table.QzyxRecord;
import com.solritec.highfive.mvp.model.entity.table.ResourceRecord;
import com.solritec.highfive.mvp.model.entity.table.UpdateApk;
import com.solritec.highfive.mvp.model.entity.table.YlxxResource;
import com.jalletia.devring.a_2;
import com.jalletia.devring.d.a.c;
import com.jalletia.devring.d.a.e;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * greenDao数据库管理者
 */
public class GreenDBManager implements c {
    /**
     * None of these fields is assigned in this class. Before the injection in init they are null,
     * so calling any other method first stores or dereferences null.
     */
    DaoSession mDaoSession;
    ResourceRecordTableManager mResourceRecordTableManager;
    MsddTableManager mMsddTableManager;
    GsjtTableManager mGsjtTableManager;
    DcrzTableManager mDcrzTableManager;
    GsydTableManager mGsydTableManager;
    DcdzTableManager mDcdzTableManager;
    LdbpTableManager mLdbpTableManager;
    IspyTableManager mIspyTableManager;
    IspySubTableManager mIspySubTableManager;
    YlxxTableManager mYlxxTableManager;
    HdspTableManager mHdspTableManager;
    QzyxRecordTableManager mQzyxRecordTableManager;
    UpdateApkTableManager mUpdateApkTableManager;

    /**
     * Injection has to come before clearAllTableCache, because nothing in this class sets
     * mDaoSession otherwise.
     */
    @Override
    public void init() {
        //注入依赖
        DbComponentImpl.builder().setDevRingModule(a_2.b()).build().injectDbManager(this);
        e.a = false;
        // 关闭 greenDAO 查询日志
        QueryBuilder.LOG_SQL = false;
        // These flags are static on QueryBuilder, so they affect every query builder in the
        // process, not only the ones from this session.
        QueryBuilder.LOG_VALUES = false;
        //清空所有表的缓存
        clearAllTableCache();
    }

    /**
     * Each entity class is a key, and putting a class already in the map replaces its manager.
     * Calling this twice therefore leaves the same 13 mappings.
     */
    @Override
    public void putTableManager(SimpleArrayMap<Object, com.jalletia.devring.d.a.d> tableManagers) {
        tableManagers.put(ResourceRecord.class, mResourceRecordTableManager);
        tableManagers.put(MsddResource.class, mMsddTableManager);
        tableManagers.put(GsjtResource.class, mGsjtTableManager);
        tableManagers.put(DcrzResource.class, mDcrzTableManager);
        tableManagers.put(GsydResource.class, mGsydTableManager);
        tableManagers.put(DcdzResource.class, mDcdzTableManager);
        tableManagers.put(LdbpResource.class, mLdbpTableManager);
        tableManagers.put(IspyResource.class, mIspyTableManager);
        tableManagers.put(IspySubResource.class, mIspySubTableManager);
        tableManagers.put(YlxxResource.class, mYlxxTableManager);
        tableManagers.put(HdspResource.class, mHdspTableManager);
        tableManagers.put(QzyxRecord.class, mQzyxRecordTableManager);
        tableManagers.put(UpdateApk.class, mUpdateApkTableManager);
    }

    /**
     * Clears only the identity caches through DaoSession.clear. Unlike clearAllTableData, it
     * deletes no rows.
     */
    public void clearAllTableCache() {
        mDaoSession.clear();
    }

    /**
     * Returns the injected session, the same one whose caches init cleared.
     */
    public DaoSession getSession() {
        return mDaoSession;
    }

    /**
     * Calls each table manager's deleteAll in turn. If one throws, the managers after it are not
     * reached and their tables keep their data.
     */
    public void clearAllTableData() {
        mResourceRecordTableManager.deleteAll();
        mMsddTableManager.deleteAll();
        mGsjtTableManager.deleteAll();
        mDcrzTableManager.deleteAll();
        mGsydTableManager.deleteAll();
        mDcdzTableManager.deleteAll();
        mLdbpTableManager.deleteAll();
        mIspyTableManager.deleteAll();
        mIspySubTableManager.deleteAll();
        mYlxxTableManager.deleteAll();
        mHdspTableManager.deleteAll();
        mQzyxRecordTableManager.deleteAll();
        mUpdateApkTableManager.deleteAll();
    }
}
