/*
 * Gives the superclass the GsjtResource DAO with Long keys, looked up on the DaoSession received
 * at construction.
 */
package com.solritec.highfive.mvp.model.db.tablemanager;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.entity.table.GsjtResource;

import org.greenrobot.greendao.AbstractDao;

/**
 * GsjtResource 表管理
 */
public class GsjtTableManager extends com.jalletia.devring.d.a_2<GsjtResource, Long> {

    private final DaoSession mDaoSession;

    public GsjtTableManager(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    @Override
    public AbstractDao<GsjtResource, Long> getDao() {
        // A fresh lookup on the session each time; no DAO reference is stored here.
        return mDaoSession.getGsjtResourceDao();
    }
}
