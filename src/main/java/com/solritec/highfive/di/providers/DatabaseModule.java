/*
 * Dagger module wiring the greenDAO database: the injected Application plus the name, version and
 * Dao class array from this module build one com.jalletia.devring.d.a.b helper, whose writable
 * database backs one DaoMaster, which opens one DaoSession that all table managers share. Every
 * binding here except the name and version is @Singleton, so a component holds one helper, one
 * master, one session and one manager per table. The Dao array and the thirteen manager providers
 * name the same tables.
 */
package com.solritec.highfive.di.providers;

import android.app.Application;

import com.solritec.highfive.mvp.model.db.DaoMaster;
import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.db.DcdzResourceDao;
import com.solritec.highfive.mvp.model.db.DcrzResourceDao;
import com.solritec.highfive.mvp.model.db.GsjtResourceDao;
import com.solritec.highfive.mvp.model.db.GsydResourceDao;
import com.solritec.highfive.mvp.model.db.HdspResourceDao;
import com.solritec.highfive.mvp.model.db.IspyResourceDao;
import com.solritec.highfive.mvp.model.db.IspySubResourceDao;
import com.solritec.highfive.mvp.model.db.LdbpResourceDao;
import com.solritec.highfive.mvp.model.db.MsddResourceDao;
import com.solritec.highfive.mvp.model.db.QzyxRecordDao;
import com.solritec.highfive.mvp.model.db.ResourceRecordDao;
import com.solritec.highfive.mvp.model.db.UpdateApkDao;
import com.solritec.highfive.mvp.model.db.YlxxResourceDao;
import com.solritec.highfive.mvp.model.db.tablemanager.DcdzTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.DcrzTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.GsjtTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.GsydTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.HdspTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.IspySubTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.IspyTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.LdbpTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.MsddTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.QzyxRecordTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.ResourceRecordTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.UpdateApkTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.YlxxTableManager;

import org.greenrobot.greendao.AbstractDao;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Description : 数据库Module
 */
@Module
public class DatabaseModule {

    /**
     * Built once from the single DaoMaster; every table manager provider below receives this same
     * session.
     */
    @Singleton
    @Provides
    DaoSession provideDaoSession(DaoMaster daoMaster) {
        return daoMaster.newSession();
    }

    @Singleton
    @Provides
    DaoMaster provideDaoMaster(com.jalletia.devring.d.a.b databaseHelper) {
        // The helper's database is fetched when a DaoMaster is first needed, on the thread doing
        // that first injection, and then backs the one master for the life of the component.
        return new DaoMaster(databaseHelper.getWritableDatabase());
    }

    /**
     * Dagger treats the varargs parameter as an array, so the array bound in getDaoClasses fills
     * it; name and version come from the plain String and Integer bindings below, and any other
     * unqualified String or Integer binding in the same component would clash with them.
     */
    @Singleton
    @Provides
    com.jalletia.devring.d.a.b provideDatabaseHelper(
            Application application,
            String databaseName,
            Integer databaseVersion,
            Class<? extends AbstractDao<?, ?>>... daoClasses) {
        return new com.jalletia.devring.d.a.b(application, databaseName, databaseVersion, daoClasses);
    }

    /**
     * 数据库名称
     */
    @Provides
    String getDatabaseName() {
        // The name handed to the helper; only the singleton helper reads it, when it is first
        // built.
        return "highfive.db";
    }

    /**
     * 数据库版本号
     */
    @Provides
    Integer getDatabaseVersion() {
        // Like the name, read only when the singleton helper is built; it is the one version input
        // this module gives the helper.
        return 2;
    }

    /**
     * 需要添加的Dao对象
     */
    @Singleton
    @Provides
    Class<? extends AbstractDao<?, ?>>[] getDaoClasses() {
        // A raw Class array returned as the generic type; it lists 13 Dao classes, one for each
        // table manager provided below, and @Singleton hands the helper this exact array instance.
        return new Class[]{
                ResourceRecordDao.class,
                MsddResourceDao.class,
                GsjtResourceDao.class,
                DcrzResourceDao.class,
                GsydResourceDao.class,
                DcdzResourceDao.class,
                LdbpResourceDao.class,
                IspyResourceDao.class,
                IspySubResourceDao.class,
                YlxxResourceDao.class,
                HdspResourceDao.class,
                QzyxRecordDao.class,
                UpdateApkDao.class
        };
    }

    @Singleton
    @Provides
    ResourceRecordTableManager provideResourceRecordTableManager(DaoSession daoSession) {
        // Each manager provider has this shape: one instance per component built on the shared
        // DaoSession, so every injection of a manager type gets the same object and all managers
        // work through one session.
        return new ResourceRecordTableManager(daoSession);
    }

    @Singleton
    @Provides
    MsddTableManager provideMsddTableManager(DaoSession daoSession) {
        return new MsddTableManager(daoSession);
    }

    @Singleton
    @Provides
    GsjtTableManager provideGsjtTableManager(DaoSession daoSession) {
        return new GsjtTableManager(daoSession);
    }

    @Singleton
    @Provides
    DcrzTableManager provideDcrzTableManager(DaoSession daoSession) {
        return new DcrzTableManager(daoSession);
    }

    @Singleton
    @Provides
    GsydTableManager provideGsydTableManager(DaoSession daoSession) {
        return new GsydTableManager(daoSession);
    }

    @Singleton
    @Provides
    DcdzTableManager provideDcdzTableManager(DaoSession daoSession) {
        return new DcdzTableManager(daoSession);
    }

    @Singleton
    @Provides
    LdbpTableManager provideLdbpTableManager(DaoSession daoSession) {
        return new LdbpTableManager(daoSession);
    }

    @Singleton
    @Provides
    IspyTableManager provideIspyTableManager(DaoSession daoSession) {
        return new IspyTableManager(daoSession);
    }

    @Singleton
    @Provides
    IspySubTableManager provideIspySubTableManager(DaoSession daoSession) {
        return new IspySubTableManager(daoSession);
    }

    @Singleton
    @Provides
    YlxxTableManager provideYlxxTableManager(DaoSession daoSession) {
        return new YlxxTableManager(daoSession);
    }

    @Singleton
    @Provides
    HdspTableManager provideHdspTableManager(DaoSession daoSession) {
        return new HdspTableManager(daoSession);
    }

    @Singleton
    @Provides
    QzyxRecordTableManager provideQzyxRecordTableManager(DaoSession daoSession) {
        return new QzyxRecordTableManager(daoSession);
    }

    @Singleton
    @Provides
    UpdateApkTableManager provideUpdateApkTableManager(DaoSession daoSession) {
        return new UpdateApkTableManager(daoSession);
    }
}
