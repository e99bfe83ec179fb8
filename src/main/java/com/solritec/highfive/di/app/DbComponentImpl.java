/*
 * Builds the database object graph for GreenDBManager. The database name, version and DAO class
 * list feed the object held by dataManagerProvider, from which a DaoMaster, then one DaoSession,
 * and then thirteen table managers are derived. Every link in that chain is a memoized provider,
 * so the chain is built only when injectDbManager first asks for the table managers, and all
 * thirteen share the same DaoSession. The builder requires a devring module to supply the
 * Application and uses a default DatabaseModule for the rest.
 */
package com.solritec.highfive.di.app;

import android.app.Application;

import com.solritec.highfive.di.providers.DaoClassesFactory;
import com.solritec.highfive.di.providers.DaoMasterFactory;
import com.solritec.highfive.di.providers.DaoSessionFactory;
import com.solritec.highfive.di.providers.DatabaseModule;
import com.solritec.highfive.di.providers.DatabaseNameFactory;
import com.solritec.highfive.di.providers.DatabaseVersionFactory;
import com.solritec.highfive.di.providers.DcdzTableManagerFactory;
import com.solritec.highfive.di.providers.DcrzTableManagerFactory;
import com.solritec.highfive.di.providers.DevRingConfigFactory;
import com.solritec.highfive.di.providers.GsjtTableManagerFactory;
import com.solritec.highfive.di.providers.GsydTableManagerFactory;
import com.solritec.highfive.di.providers.HdspTableManagerFactory;
import com.solritec.highfive.di.providers.IspySubTableManagerFactory;
import com.solritec.highfive.di.providers.IspyTableManagerFactory;
import com.solritec.highfive.di.providers.LdbpTableManagerFactory;
import com.solritec.highfive.di.providers.MsddTableManagerFactory;
import com.solritec.highfive.di.providers.QzyxRecordTableManagerFactory;
import com.solritec.highfive.di.providers.ResourceRecordTableManagerFactory;
import com.solritec.highfive.di.providers.UpdateApkTableManagerFactory;
import com.solritec.highfive.di.providers.YlxxTableManagerFactory;
import com.solritec.highfive.mvp.model.db.DaoMaster;
import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.db.GreenDBManager;
import com.solritec.highfive.mvp.model.db.GreenDBManager_MembersInjector;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class DbComponentImpl implements DbManagerInjector {
  /**
   * Not memoized: each get() on it calls into the devring module again.
   */
  private ApplicationProvider applicationHolder;

  private Provider<String> databaseNameProvider;

  private Provider<Integer> versionProvider;

  private Provider<Class<? extends AbstractDao<?, ?>>[]> daoEntityClassesProvider;

  private Provider<com.jalletia.devring.d.a.b> dataManagerProvider;

  private Provider<DaoMaster> daoMasterProvider;

  private Provider<DaoSession> daoSessionProvider;

  private Provider<ResourceRecordTableManager> resourceRecordTableManagerProvider;

  private Provider<MsddTableManager> msddTableManagerProvider;

  private Provider<GsjtTableManager> gsjtTableManagerProvider;

  private Provider<DcrzTableManager> dcrzTableManagerProvider;

  private Provider<GsydTableManager> gsydTableManagerProvider;

  private Provider<DcdzTableManager> dcdzTableManagerProvider;

  private Provider<LdbpTableManager> ldbpTableManagerProvider;

  private Provider<IspyTableManager> ispyTableManagerProvider;

  private Provider<IspySubTableManager> ispySubTableManagerProvider;

  private Provider<YlxxTableManager> ylxxTableManagerProvider;

  private Provider<HdspTableManager> hdspTableManagerProvider;

  private Provider<QzyxRecordTableManager> qzyxRecordTableManagerProvider;

  private Provider<UpdateApkTableManager> updateApkTableManagerProvider;

  /**
   * Reachable only through DbComponentBuilder.build, which guarantees that devRingModule is set
   * and dbModule is non-null.
   */
  private DbComponentImpl(DbComponentBuilder builder) {
    initialize(builder);
  }

  public static DbComponentBuilder builder() {
    return new DbComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DbComponentBuilder builder) {

    // Wraps the devring module directly. It must exist before dataManagerProvider below, which
    // receives it as its Application source.
    this.applicationHolder = new ApplicationProvider(builder.devRingModule);

    // Name, version and DAO class list are separate memoized providers because all three are
    // inputs to the provider built next.
    this.databaseNameProvider =
        DoubleCheck.provider(DatabaseNameFactory.create(builder.dbModule));

    this.versionProvider =
        DoubleCheck.provider(DatabaseVersionFactory.create(builder.dbModule));

    this.daoEntityClassesProvider =
        DoubleCheck.provider(DaoClassesFactory.create(builder.dbModule));

    // Combines dbModule with the Application, name, version and DAO class providers. Because it is
    // memoized, the factory behind it produces its value only once, on the first request.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DevRingConfigFactory.create(
                builder.dbModule,
                applicationHolder,
                databaseNameProvider,
                versionProvider,
                daoEntityClassesProvider));

    // The statement order follows the dependency chain: each provider is assigned before the next
    // one that takes it. Swapping two dependent lines would pass null into a factory.
    this.daoMasterProvider =
        DoubleCheck.provider(DaoMasterFactory.create(builder.dbModule, dataManagerProvider));

    // There is one DaoSession per component instance, because daoSessionProvider is memoized and
    // every table manager below is given this same provider.
    this.daoSessionProvider =
        DoubleCheck.provider(DaoSessionFactory.create(builder.dbModule, daoMasterProvider));

    // Each table manager takes only dbModule and the shared session provider. Adding a table means
    // a new field, a line here and an injection line in injectMembers.
    this.resourceRecordTableManagerProvider =
        DoubleCheck.provider(
            ResourceRecordTableManagerFactory.create(builder.dbModule, daoSessionProvider));

    this.msddTableManagerProvider =
        DoubleCheck.provider(MsddTableManagerFactory.create(builder.dbModule, daoSessionProvider));

    this.gsjtTableManagerProvider =
        DoubleCheck.provider(GsjtTableManagerFactory.create(builder.dbModule, daoSessionProvider));

    this.dcrzTableManagerProvider =
        DoubleCheck.provider(DcrzTableManagerFactory.create(builder.dbModule, daoSessionProvider));

    this.gsydTableManagerProvider =
        DoubleCheck.provider(GsydTableManagerFactory.create(builder.dbModule, daoSessionProvider));

    this.dcdzTableManagerProvider =
        DoubleCheck.provider(DcdzTableManagerFactory.create(builder.dbModule, daoSessionProvider));

    this.ldbpTableManagerProvider =
        DoubleCheck.provider(LdbpTableManagerFactory.create(builder.dbModule, daoSessionProvider));

    this.ispyTableManagerProvider =
        DoubleCheck.provider(IspyTableManagerFactory.create(builder.dbModule, daoSessionProvider));

    this.ispySubTableManagerProvider =
        DoubleCheck.provider(IspySubTableManagerFactory.create(builder.dbModule, daoSessionProvider));

    this.ylxxTableManagerProvider =
        DoubleCheck.provider(YlxxTableManagerFactory.create(builder.dbModule, daoSessionProvider));

    this.hdspTableManagerProvider =
        DoubleCheck.provider(HdspTableManagerFactory.create(builder.dbModule, daoSessionProvider));

    this.qzyxRecordTableManagerProvider =
        DoubleCheck.provider(
            QzyxRecordTableManagerFactory.create(builder.dbModule, daoSessionProvider));

    this.updateApkTableManagerProvider =
        DoubleCheck.provider(UpdateApkTableManagerFactory.create(builder.dbModule, daoSessionProvider));
  }

  /**
   * Fills the given GreenDBManager in place; callers of this interface do not need the reference
   * that injectMembers returns.
   */
  @Override
  public void injectDbManager(GreenDBManager dbManager) {
    injectMembers(dbManager);
  }

  /**
   * The first call triggers the whole chain: getting the first table manager builds the session,
   * the DaoMaster and everything they depend on. Later calls, even for another GreenDBManager,
   * receive the same cached instances.
   */
  private GreenDBManager injectMembers(GreenDBManager greenDBManager) {
    GreenDBManager_MembersInjector.injectMResourceRecordTableManager(
        greenDBManager, resourceRecordTableManagerProvider.get());
    GreenDBManager_MembersInjector.injectMMsddTableManager(
        greenDBManager, msddTableManagerProvider.get());
    GreenDBManager_MembersInjector.injectMGsjtTableManager(
        greenDBManager, gsjtTableManagerProvider.get());
    GreenDBManager_MembersInjector.injectMDcrzTableManager(
        greenDBManager, dcrzTableManagerProvider.get());
    GreenDBManager_MembersInjector.injectMGsydTableManager(
        greenDBManager, gsydTableManagerProvider.get());
    GreenDBManager_MembersInjector.injectMDcdzTableManager(
        greenDBManager, dcdzTableManagerProvider.get());
    GreenDBManager_MembersInjector.injectMLdbpTableManager(
        greenDBManager, ldbpTableManagerProvider.get());
    GreenDBManager_MembersInjector.injectMIspyTableManager(
        greenDBManager, ispyTableManagerProvider.get());
    GreenDBManager_MembersInjector.injectMIspySubTableManager(
        greenDBManager, ispySubTableManagerProvider.get());
    GreenDBManager_MembersInjector.injectMYlxxTableManager(
        greenDBManager, ylxxTableManagerProvider.get());
    GreenDBManager_MembersInjector.injectMHdspTableManager(
        greenDBManager, hdspTableManagerProvider.get());
    GreenDBManager_MembersInjector.injectMQzyxRecordTableManager(
        greenDBManager, qzyxRecordTableManagerProvider.get());
    GreenDBManager_MembersInjector.injectMUpdateApkTableManager(
        greenDBManager, updateApkTableManagerProvider.get());
    // The session injected here is the same object every table manager already holds, so direct
    // session use and the managers work on one session.
    GreenDBManager_MembersInjector.injectMDaoSession(greenDBManager, daoSessionProvider.get());
    return greenDBManager;
  }

  /**
   * Adapts the devring module to a Provider of Application so it can be passed to
   * DevRingConfigFactory like the other providers.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jalletia.devring.e.a.b devRingModule;

    ApplicationProvider(com.jalletia.devring.e.a.b devRingModule) {
      this.devRingModule = devRingModule;
    }

    @Override
    public Application get() {
      return getApplication();
    }

    /**
     * Returns the module's b() result as the Application and throws NullPointerException with this
     * message if it is null. The check runs on every call because the holder is not cached.
     */
    public Application getApplication() {
      return Preconditions.checkNotNull(this.devRingModule.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only devRingModule can be set from outside; dbModule stays null until build fills it with a
   * new DatabaseModule.
   */
  public static final class DbComponentBuilder {
    private DatabaseModule dbModule;

    private com.jalletia.devring.e.a.b devRingModule;

    private DbComponentBuilder() {
    }

    public DbManagerInjector build() {
      // A default module is created here instead of failing, unlike the devRingModule check below.
      if (dbModule == null) {
        this.dbModule = new DatabaseModule();
      }
      // Checked after the default is filled in, so a missing devring module is the only way build
      // can fail.
      if (devRingModule == null) {
        throw new IllegalStateException(com.jalletia.devring.e.a.b.class.getCanonicalName() + " must be set");
      }
      return new DbComponentImpl(this);
    }

    /**
     * Null is refused here with a NullPointerException, so the build-time check only catches the
     * case where this setter is never called.
     */
    public DbComponentBuilder setDevRingModule(com.jalletia.devring.e.a.b devRingModule) {
      this.devRingModule = Preconditions.checkNotNull(devRingModule);
      return this;
    }
  }
}
