/*
 * Hands the superclass the DcdzResource DAO, with Long keys, taken from the DaoSession passed to
 * the constructor.
 */
package com.solritec.highfive.mvp.model.db.tablemanager;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.entity.table.DcdzResource;

import org.greenrobot.greendao.AbstractDao;

/**
 * DcdzResource 表管理
 */
public class DcdzTableManager extends com.jalletia.devring.d.a_2<DcdzResource, Long> {

    private final DaoSession mDaoSession;

    public DcdzTableManager(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    @Override
    public AbstractDao<DcdzResource, Long> getDao() {
        // Asks the session on every call rather than keeping the DAO in a field.
        return mDaoSession.getDcdzResourceDao();
    }
}
