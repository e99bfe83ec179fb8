/*
 * Supplies the superclass with the LdbpResource DAO, keyed by Long, obtained from the session
 * passed to the constructor.
 */
package com.solritec.highfive.mvp.model.db.tablemanager;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.entity.table.LdbpResource;

import org.greenrobot.greendao.AbstractDao;

/**
 * LdbpResource 表管理
 */
public class LdbpTableManager extends com.jalletia.devring.d.a_2<LdbpResource, Long> {

    /**
     * Set once in the constructor; getDao relies on it being non-null.
     */
    private final DaoSession mDaoSession;

    public LdbpTableManager(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    @Override
    public AbstractDao<LdbpResource, Long> getDao() {
        return mDaoSession.getLdbpResourceDao();
    }
}
