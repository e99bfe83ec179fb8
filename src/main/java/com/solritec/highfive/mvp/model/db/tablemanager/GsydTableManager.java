/*
 * Connects the superclass to the GsydResource DAO, keyed by Long, through the session given to the
 * constructor.
 */
package com.solritec.highfive.mvp.model.db.tablemanager;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.entity.table.GsydResource;

import org.greenrobot.greendao.AbstractDao;

/**
 * GsydResource 表管理
 */
public class GsydTableManager extends com.jalletia.devring.d.a_2<GsydResource, Long> {

    private final DaoSession mDaoSession;

    public GsydTableManager(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    @Override
    public AbstractDao<GsydResource, Long> getDao() {
        // Delegates straight to the session on each call, so only the session is held.
        return mDaoSession.getGsydResourceDao();
    }
}
