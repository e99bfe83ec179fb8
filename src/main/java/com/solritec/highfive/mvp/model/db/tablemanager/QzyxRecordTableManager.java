/*
 * Gives the superclass the QzyxRecord DAO, keyed by Long, which is taken from the session provided
 * to the constructor.
 */
package com.solritec.highfive.mvp.model.db.tablemanager;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.entity.table.QzyxRecord;

import org.greenrobot.greendao.AbstractDao;

/**
 * QzyxRecord 表管理
 */
public class QzyxRecordTableManager extends com.jalletia.devring.d.a_2<QzyxRecord, Long> {

    private final DaoSession mDaoSession;

    public QzyxRecordTableManager(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    @Override
    public AbstractDao<QzyxRecord, Long> getDao() {
        // Fetched from the session each time; only the session reference is kept.
        return mDaoSession.getQzyxRecordDao();
    }
}
