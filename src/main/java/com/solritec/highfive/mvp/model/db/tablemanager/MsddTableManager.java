/*
 * Exposes the DAO for MsddResource, keyed by Long, to the superclass via the DaoSession received
 * at construction.
 */
package com.solritec.highfive.mvp.model.db.tablemanager;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.entity.table.MsddResource;

import org.greenrobot.greendao.AbstractDao;

/**
 * MsddResource 表管理
 */
public class MsddTableManager extends com.jalletia.devring.d.a_2<MsddResource, Long> {

    private final DaoSession mDaoSession;

    public MsddTableManager(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    @Override
    public AbstractDao<MsddResource, Long> getDao() {
        // Resolved from the session on every call, with nothing cached in this class.
        return mDaoSession.getMsddResourceDao();
    }
}
