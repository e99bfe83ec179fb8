/*
 * Gives GreenDBManager its dependencies by writing straight into its fields: thirteen table
 * managers and one DaoSession. Each static method takes the target instance and one value and
 * stores it, with no null check and no return value, so those fields must be visible from this
 * package and a second call simply replaces the earlier value. The methods do not depend on each
 * other and may run in any order; a field whose method has not been called keeps its previous
 * value.
 */
package com.solritec.highfive.mvp.model.db;

import com.solritec.highfive.mvp.model.db.tablemanager.DcdzTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.DcrzTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.GsjtTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.GsydTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.HdspTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.IspyTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.IspySubTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.LdbpTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.MsddTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.QzyxRecordTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.ResourceRecordTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.UpdateApkTableManager;
import com.solritec.highfive.mvp.model.db.tablemanager.YlxxTableManager;

/**
 * Field injection for GreenDBManager, called by DbComponentImpl. Each method sets the field of the
 * same name.
 */
public final class GreenDBManager_MembersInjector {

    /**
     * Private constructor: the class only groups static methods and is never instantiated.
     */
    private GreenDBManager_MembersInjector() {
    }

    /**
     * Stores the manager in the instance's field, replacing any earlier value; a null instance
     * makes the assignment throw NullPointerException.
     */
    public static void injectMResourceRecordTableManager(GreenDBManager instance, ResourceRecordTableManager mResourceRecordTableManager) {
        instance.mResourceRecordTableManager = mResourceRecordTableManager;
    }

    public static void injectMMsddTableManager(GreenDBManager instance, MsddTableManager mMsddTableManager) {
        instance.mMsddTableManager = mMsddTableManager;
    }

    public static void injectMGsjtTableManager(GreenDBManager instance, GsjtTableManager mGsjtTableManager) {
        instance.mGsjtTableManager = mGsjtTableManager;
    }

    public static void injectMDcrzTableManager(GreenDBManager instance, DcrzTableManager mDcrzTableManager) {
        instance.mDcrzTableManager = mDcrzTableManager;
    }

    public static void injectMGsydTableManager(GreenDBManager instance, GsydTableManager mGsydTableManager) {
        instance.mGsydTableManager = mGsydTableManager;
    }

    public static void injectMDcdzTableManager(GreenDBManager instance, DcdzTableManager mDcdzTableManager) {
        instance.mDcdzTableManager = mDcdzTableManager;
    }

    public static void injectMLdbpTableManager(GreenDBManager instance, LdbpTableManager mLdbpTableManager) {
        instance.mLdbpTableManager = mLdbpTableManager;
    }

    /**
     * IspyTableManager and IspySubTableManager are separate types and go into two separate fields.
     */
    public static void injectMIspyTableManager(GreenDBManager instance, IspyTableManager mIspyTableManager) {
        instance.mIspyTableManager = mIspyTableManager;
    }

    public static void injectMIspySubTableManager(GreenDBManager instance, IspySubTableManager mIspySubTableManager) {
        instance.mIspySubTableManager = mIspySubTableManager;
    }

    public static void injectMYlxxTableManager(GreenDBManager instance, YlxxTableManager mYlxxTableManager) {
        instance.mYlxxTableManager = mYlxxTableManager;
    }

    public static void injectMHdspTableManager(GreenDBManager instance, HdspTableManager mHdspTableManager) {
        instance.mHdspTableManager = mHdspTableManager;
    }

    public static void injectMQzyxRecordTableManager(GreenDBManager instance, QzyxRecordTableManager mQzyxRecordTableManager) {
        instance.mQzyxRecordTableManager = mQzyxRecordTableManager;
    }

    public static void injectMUpdateApkTableManager(GreenDBManager instance, UpdateApkTableManager mUpdateApkTableManager) {
        instance.mUpdateApkTableManager = mUpdateApkTableManager;
    }

    /**
     * The DaoSession is assigned the same way as the table managers, not created here.
     */
    public static void injectMDaoSession(GreenDBManager instance, DaoSession mDaoSession) {
        instance.mDaoSession = mDaoSession;
    }
}
