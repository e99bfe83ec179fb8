/*
 * Lets the superclass reach IspySubResource rows, keyed by Long, by returning the DAO that the
 * constructor's session provides.
 */
package com.solritec.highfive.mvp.model.db.tablemanager;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.entity.table.IspySubResource;

import org.greenrobot.greendao.AbstractDao;

/**
 * IspySubResource 表管理
 */
public class IspySubTableManager extends com.jalletia.devring.d.a_2<IspySubResource, Long> {

    private final DaoSession mDaoSession;

    public IspySubTableManager(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    @Override
    public AbstractDao<IspySubResource, Long> getDao() {
        // Looks the DAO up on the session every time instead of caching it.
        return mDaoSession.getIspySubResourceDao();
    }
}
