/*
 * Hands the superclass the ResourceRecord DAO, keyed by Long, from the DaoSession supplied when
 * the manager is constructed.
 */
package com.solritec.highfive.mvp.model.db.tablemanager;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.entity.table.ResourceRecord;

import org.greenrobot.greendao.AbstractDao;

/**
 * ResourceRecord 表管理
 */
public class ResourceRecordTableManager extends com.jalletia.devring.d.a_2<ResourceRecord, Long> {

    private final DaoSession mDaoSession;

    public ResourceRecordTableManager(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    @Override
    public AbstractDao<ResourceRecord, Long> getDao() {
        // Every call asks the session again, so the manager keeps no DAO field.
        return mDaoSession.getResourceRecordDao();
    }
}
