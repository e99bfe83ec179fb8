/*
 * Provides the superclass with the HdspResource DAO, keyed by Long, from the DaoSession supplied
 * at construction.
 */
package com.solritec.highfive.mvp.model.db.tablemanager;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.entity.table.HdspResource;

import org.greenrobot.greendao.AbstractDao;

/**
 * HdspResource 表管理
 */
public class HdspTableManager extends com.jalletia.devring.d.a_2<HdspResource, Long> {

    /**
     * The session is the only state; it is fixed at construction and used by every getDao call.
     */
    private final DaoSession mDaoSession;

    public HdspTableManager(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    @Override
    public AbstractDao<HdspResource, Long> getDao() {
        return mDaoSession.getHdspResourceDao();
    }
}
