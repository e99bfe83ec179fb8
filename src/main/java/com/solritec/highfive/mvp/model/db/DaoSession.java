/*
 * For one session, builds a private copy of each entity's DAO configuration with the requested
 * identity scope, creates the 13 DAOs on those copies and maps each entity class to its DAO. The
 * constructor's order matters: configs are cloned and scoped first, DAOs are built on them next,
 * and only then are the DAOs registered, so generic session calls keyed by entity class find a
 * ready DAO. The getters hand out the same DAO instances for the whole session. clear empties the
 * caches of every config, so later loads go back to the database. The map passed in is only read.
 */
package com.solritec.highfive.mvp.model.db;

import com.solritec.highfive.mvp.model.entity.table.DcdzResource;
import com.solritec.highfive.mvp.model.entity.table.DcrzResource;
import com.solritec.highfive.mvp.model.entity.table.GsjtResource;
import com.solritec.highfive.mvp.model.entity.table.GsydResource;
import com.solritec.highfive.mvp.model.entity.table.HdspResource;
import com.solritec.highfive.mvp.model.entity.table.IspyResource;
import com.solritec.highfive.mvp.model.entity.table.IspySubResource;
import com.solritec.highfive.mvp.model.entity.table.LdbpResource;
import com.solritec.highfive.mvp.model.entity.table.MsddResource;
import com.solritec.highfive.mvp.model.entity.table.QzyxRecord;
import com.solritec.highfive.mvp.model.entity.table.ResourceRecord;
import com.solritec.highfive.mvp.model.entity.table.UpdateApk;
import com.solritec.highfive.mvp.model.entity.table.YlxxResource;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 提供对所有 DAO 的访问
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is this session's own clone, and its identity scope caches the entities this
     * session has loaded for that table.
     */
    private final DaoConfig dcdzResourceDaoConfig;
    private final DaoConfig dcrzResourceDaoConfig;
    private final DaoConfig gsjtResourceDaoConfig;
    private final DaoConfig gsydResourceDaoConfig;
    private final DaoConfig hdspResourceDaoConfig;
    private final DaoConfig ispyResourceDaoConfig;
    private final DaoConfig ispySubResourceDaoConfig;
    private final DaoConfig ldbpResourceDaoConfig;
    private final DaoConfig msddResourceDaoConfig;
    private final DaoConfig qzyxRecordDaoConfig;
    private final DaoConfig resourceRecordDaoConfig;
    private final DaoConfig updateApkDaoConfig;
    private final DaoConfig ylxxResourceDaoConfig;

    /**
     * One DAO per table, built once in the constructor and shared by every caller of the matching
     * getter.
     */
    private final DcdzResourceDao dcdzResourceDao;
    private final DcrzResourceDao dcrzResourceDao;
    private final GsjtResourceDao gsjtResourceDao;
    private final GsydResourceDao gsydResourceDao;
    private final HdspResourceDao hdspResourceDao;
    private final IspyResourceDao ispyResourceDao;
    private final IspySubResourceDao ispySubResourceDao;
    private final LdbpResourceDao ldbpResourceDao;
    private final MsddResourceDao msddResourceDao;
    private final QzyxRecordDao qzyxRecordDao;
    private final ResourceRecordDao resourceRecordDao;
    private final UpdateApkDao updateApkDao;
    private final YlxxResourceDao ylxxResourceDao;

    /**
     * daoConfigMap comes from DaoMaster and must hold a config for each of the 13 DAO classes. A
     * missing entry makes get return null, and the clone call then throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps db and the entity-to-DAO map that registerDao fills.
        super(db);

        // Cloning before initIdentityScope puts the scope on this session's copy, not on the
        // config shared through DaoMaster, so two sessions do not share cached entities. For
        // example, two sessions opened with IdentityScopeType.Session that load the same row each
        // get a separate object.
        dcdzResourceDaoConfig = daoConfigMap.get(DcdzResourceDao.class).clone();
        dcdzResourceDaoConfig.initIdentityScope(type);

        dcrzResourceDaoConfig = daoConfigMap.get(DcrzResourceDao.class).clone();
        dcrzResourceDaoConfig.initIdentityScope(type);

        gsjtResourceDaoConfig = daoConfigMap.get(GsjtResourceDao.class).clone();
        gsjtResourceDaoConfig.initIdentityScope(type);

        gsydResourceDaoConfig = daoConfigMap.get(GsydResourceDao.class).clone();
        gsydResourceDaoConfig.initIdentityScope(type);

        hdspResourceDaoConfig = daoConfigMap.get(HdspResourceDao.class).clone();
        hdspResourceDaoConfig.initIdentityScope(type);

        ispyResourceDaoConfig = daoConfigMap.get(IspyResourceDao.class).clone();
        ispyResourceDaoConfig.initIdentityScope(type);

        ispySubResourceDaoConfig = daoConfigMap.get(IspySubResourceDao.class).clone();
        ispySubResourceDaoConfig.initIdentityScope(type);

        ldbpResourceDaoConfig = daoConfigMap.get(LdbpResourceDao.class).clone();
        ldbpResourceDaoConfig.initIdentityScope(type);

        msddResourceDaoConfig = daoConfigMap.get(MsddResourceDao.class).clone();
        msddResourceDaoConfig.initIdentityScope(type);

        qzyxRecordDaoConfig = daoConfigMap.get(QzyxRecordDao.class).clone();
        qzyxRecordDaoConfig.initIdentityScope(type);

        resourceRecordDaoConfig = daoConfigMap.get(ResourceRecordDao.class).clone();
        resourceRecordDaoConfig.initIdentityScope(type);

        updateApkDaoConfig = daoConfigMap.get(UpdateApkDao.class).clone();
        updateApkDaoConfig.initIdentityScope(type);

        ylxxResourceDaoConfig = daoConfigMap.get(YlxxResourceDao.class).clone();
        ylxxResourceDaoConfig.initIdentityScope(type);

        // Each DAO takes its scoped config and this session, so the configs above must be ready
        // before these lines run.
        dcdzResourceDao = new DcdzResourceDao(dcdzResourceDaoConfig, this);
        dcrzResourceDao = new DcrzResourceDao(dcrzResourceDaoConfig, this);
        gsjtResourceDao = new GsjtResourceDao(gsjtResourceDaoConfig, this);
        gsydResourceDao = new GsydResourceDao(gsydResourceDaoConfig, this);
        hdspResourceDao = new HdspResourceDao(hdspResourceDaoConfig, this);
        ispyResourceDao = new IspyResourceDao(ispyResourceDaoConfig, this);
        ispySubResourceDao = new IspySubResourceDao(ispySubResourceDaoConfig, this);
        ldbpResourceDao = new LdbpResourceDao(ldbpResourceDaoConfig, this);
        msddResourceDao = new MsddResourceDao(msddResourceDaoConfig, this);
        qzyxRecordDao = new QzyxRecordDao(qzyxRecordDaoConfig, this);
        resourceRecordDao = new ResourceRecordDao(resourceRecordDaoConfig, this);
        updateApkDao = new UpdateApkDao(updateApkDaoConfig, this);
        ylxxResourceDao = new YlxxResourceDao(ylxxResourceDaoConfig, this);

        // The keys are entity classes, so AbstractDaoSession calls such as insert(entity) or
        // load(Class, key) pick the DAO by the object's class. An entity class not registered here
        // has no DAO in this session.
        registerDao(DcdzResource.class, dcdzResourceDao);
        registerDao(DcrzResource.class, dcrzResourceDao);
        registerDao(GsjtResource.class, gsjtResourceDao);
        registerDao(GsydResource.class, gsydResourceDao);
        registerDao(HdspResource.class, hdspResourceDao);
        registerDao(IspyResource.class, ispyResourceDao);
        registerDao(IspySubResource.class, ispySubResourceDao);
        registerDao(LdbpResource.class, ldbpResourceDao);
        registerDao(MsddResource.class, msddResourceDao);
        registerDao(QzyxRecord.class, qzyxRecordDao);
        registerDao(ResourceRecord.class, resourceRecordDao);
        registerDao(UpdateApk.class, updateApkDao);
        registerDao(YlxxResource.class, ylxxResourceDao);
    }
    
    /**
     * Only the in-memory identity caches are emptied and table rows stay. The next query for a key
     * builds a new object from the database, while entity objects already handed out keep their
     * old state.
     */
    public void clear() {
        dcdzResourceDaoConfig.clearIdentityScope();
        dcrzResourceDaoConfig.clearIdentityScope();
        gsjtResourceDaoConfig.clearIdentityScope();
        gsydResourceDaoConfig.clearIdentityScope();
        hdspResourceDaoConfig.clearIdentityScope();
        ispyResourceDaoConfig.clearIdentityScope();
        ispySubResourceDaoConfig.clearIdentityScope();
        ldbpResourceDaoConfig.clearIdentityScope();
        msddResourceDaoConfig.clearIdentityScope();
        qzyxRecordDaoConfig.clearIdentityScope();
        resourceRecordDaoConfig.clearIdentityScope();
        updateApkDaoConfig.clearIdentityScope();
        ylxxResourceDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, and every call gives the same instance for this
     * session.
     */
    public DcdzResourceDao getDcdzResourceDao() {
        return dcdzResourceDao;
    }

    public DcrzResourceDao getDcrzResourceDao() {
        return dcrzResourceDao;
    }

    public GsjtResourceDao getGsjtResourceDao() {
        return gsjtResourceDao;
    }

    public GsydResourceDao getGsydResourceDao() {
        return gsydResourceDao;
    }

    public HdspResourceDao getHdspResourceDao() {
        return hdspResourceDao;
    }

    public IspyResourceDao getIspyResourceDao() {
        return ispyResourceDao;
    }

    public IspySubResourceDao getIspySubResourceDao() {
        return ispySubResourceDao;
    }

    public LdbpResourceDao getLdbpResourceDao() {
        return ldbpResourceDao;
    }

    public MsddResourceDao getMsddResourceDao() {
        return msddResourceDao;
    }

    public QzyxRecordDao getQzyxRecordDao() {
        return qzyxRecordDao;
    }

    public ResourceRecordDao getResourceRecordDao() {
        return resourceRecordDao;
    }

    /**
     * Like the other getters, this returns the session's single instance, so its cached entities
     * are shared with any code holding this session.
     */
    public UpdateApkDao getUpdateApkDao() {
        return updateApkDao;
    }

    public YlxxResourceDao getYlxxResourceDao() {
        return ylxxResourceDao;
    }

}
