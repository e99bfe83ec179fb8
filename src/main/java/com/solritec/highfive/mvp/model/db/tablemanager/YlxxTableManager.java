/*
 * Hands the greenDAO DAO for YlxxResource rows, keyed by Long, to the generic base class, fetching
 * it from the DaoSession given at construction each time getDao is called.
 */
package com.solritec.highfive.mvp.model.db.tablemanager;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.entity.table.YlxxResource;

import org.greenrobot.greendao.AbstractDao;

/**
 * YlxxResource 表管理
 */
public class YlxxTableManager extends com.jalletia.devring.d.a_2<YlxxResource, Long> {

    private final DaoSession mDaoSession;

    public YlxxTableManager(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    @Override
    public AbstractDao<YlxxResource, Long> getDao() {
        return mDaoSession.getYlxxResourceDao();
    }
}
