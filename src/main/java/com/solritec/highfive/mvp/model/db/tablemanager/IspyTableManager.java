/*
 * Returns the IspyResource DAO, keyed by Long, to the superclass, using the DaoSession given when
 * the manager is created.
 */
package com.solritec.highfive.mvp.model.db.tablemanager;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.entity.table.IspyResource;

import org.greenrobot.greendao.AbstractDao;

/**
 * IspyResource 表管理
 */
public class IspyTableManager extends com.jalletia.devring.d.a_2<IspyResource, Long> {

    private final DaoSession mDaoSession;

    public IspyTableManager(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    @Override
    public AbstractDao<IspyResource, Long> getDao() {
        // Each call goes through the session; the manager stores no DAO of its own.
        return mDaoSession.getIspyResourceDao();
    }
}
