/*
 * Hands the greenDAO DAO for UpdateApk rows, keyed by Long, to the generic base class, fetching it
 * from the DaoSession given at construction each time getDao is called.
 */
package com.solritec.highfive.mvp.model.db.tablemanager;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.entity.table.UpdateApk;

import org.greenrobot.greendao.AbstractDao;

/**
 * UpdateApk 表管理
 */
public class UpdateApkTableManager extends com.jalletia.devring.d.a_2<UpdateApk, Long> {

    private final DaoSession mDaoSession;

    public UpdateApkTableManager(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    @Override
    public AbstractDao<UpdateApk, Long> getDao() {
        return mDaoSession.getUpdateApkDao();
    }
}
