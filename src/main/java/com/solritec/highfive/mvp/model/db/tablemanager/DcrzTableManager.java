/*
 * Supplies the superclass with the DcrzResource DAO, keyed by Long, from the session the manager
 * is built with.
 */
package com.solritec.highfive.mvp.model.db.tablemanager;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.entity.table.DcrzResource;

import org.greenrobot.greendao.AbstractDao;

/**
 * DcrzResource 表管理
 */
public class DcrzTableManager extends com.jalletia.devring.d.a_2<DcrzResource, Long> {

    /**
     * The session must be non-null, because getDao dereferences it on every call.
     */
    private final DaoSession mDaoSession;

    public DcrzTableManager(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    @Override
    public AbstractDao<DcrzResource, Long> getDao() {
        return mDaoSession.getDcrzResourceDao();
    }
}
