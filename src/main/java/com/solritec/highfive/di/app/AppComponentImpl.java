/*
 * Implements AppComponent by wrapping each AppModule-backed factory in a memoized provider, so
 * each getter builds its object on the first call and returns that same object afterwards.
 * Construction goes through AppComponentBuilder, which requires an AppModule. initialize then
 * wires the providers. The five providers that need a Context share one Context provider, so they
 * all receive the same Context instance.
 */
package com.solritec.highfive.di.app;

import android.content.Context;

import com.solritec.highfive.di.providers.AppConfigHelperFactory;
import com.solritec.highfive.di.providers.AppModule;
import com.solritec.highfive.di.providers.ConfigFactory;
import com.solritec.highfive.di.providers.ContextFactory;
import com.solritec.highfive.di.providers.HttpProxyCacheServerFactory;
import com.solritec.highfive.di.providers.MagazineViewFactory;
import com.solritec.highfive.di.providers.PushManagerFactory;
import com.solritec.highfive.di.providers.SoundPlayerFactory;
import com.solritec.highfive.di.providers.SpeechEvaluatorFactory;
import com.solritec.highfive.di.providers.UserManagerFactory;
import com.solritec.highfive.mvp.model.AppConfigHelper;
import com.solritec.highfive.mvp.model.PushManager;
import com.solritec.highfive.mvp.model.SoundPlayer;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.view.widget.magazine.MagazineStyle;
import com.solritec.highfive.util.CountDownManager;
import com.danikula.videocache.HttpProxyCacheServer;
import com.iflytek.cloud.SpeechEvaluator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppComponentImpl implements AppComponent {
  private Provider<CountDownManager> countDownManagerProvider;

  private Provider<UserManager> userModelProvider;

  /**
   * Shared by five of the providers below, and memoized, so ContextFactory is asked for the
   * Context only once.
   */
  private Provider<Context> contextProvider;

  private Provider<MagazineStyle> magazineStyleProvider;

  private Provider<HttpProxyCacheServer> proxyCacheServerProvider;

  private Provider<SpeechEvaluator> speechEvaluatorProvider;

  private Provider<AppConfigHelper> appConfigHelperProvider;

  private Provider<SoundPlayer> soundPlayerProvider;

  private Provider<PushManager> pushManagerProvider;

  /**
   * Private, so the only way in is AppComponentBuilder.build, which has already checked that an
   * AppModule is present.
   */
  private AppComponentImpl(AppComponentBuilder builder) {
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {

    // DoubleCheck.provider caches the first value returned by the wrapped factory, so nothing is
    // built here; each object is created on its first getter call.
    this.countDownManagerProvider =
        DoubleCheck.provider(ConfigFactory.create(builder.appModule));

    this.userModelProvider =
        DoubleCheck.provider(UserManagerFactory.create(builder.appModule));

    // Must be assigned before the providers below that take contextProvider; if it were moved
    // later, they would be handed null instead of a provider.
    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.appModule));

    this.magazineStyleProvider =
        DoubleCheck.provider(MagazineViewFactory.create(builder.appModule, contextProvider));

    this.proxyCacheServerProvider =
        DoubleCheck.provider(HttpProxyCacheServerFactory.create(builder.appModule, contextProvider));

    this.speechEvaluatorProvider =
        DoubleCheck.provider(SpeechEvaluatorFactory.create(builder.appModule, contextProvider));

    this.appConfigHelperProvider =
        DoubleCheck.provider(AppConfigHelperFactory.create(builder.appModule, contextProvider));

    this.soundPlayerProvider =
        DoubleCheck.provider(SoundPlayerFactory.create(builder.appModule));

    this.pushManagerProvider =
        DoubleCheck.provider(PushManagerFactory.create(builder.appModule, contextProvider));
  }

  /**
   * Every getter only delegates to its memoized provider. Repeated calls on one component return
   * the same instance, while a second AppComponentImpl would build its own.
   */
  @Override
  public CountDownManager getCountDownManager() {
    return countDownManagerProvider.get();
  }

  @Override
  public UserManager getUserModel() {
    return userModelProvider.get();
  }

  @Override
  public MagazineStyle getMagazineStyle() {
    return magazineStyleProvider.get();
  }

  @Override
  public HttpProxyCacheServer getProxyCacheServer() {
    return proxyCacheServerProvider.get();
  }

  @Override
  public SpeechEvaluator getSpeechEvaluator() {
    return speechEvaluatorProvider.get();
  }

  @Override
  public AppConfigHelper getAppConfigHelper() {
    return appConfigHelperProvider.get();
  }

  @Override
  public SoundPlayer getSoundPlayer() {
    return soundPlayerProvider.get();
  }

  @Override
  public PushManager getPushManager() {
    return pushManagerProvider.get();
  }

  /**
   * Collects the AppModule. build may be called more than once, and each call yields a new
   * component with its own cached objects.
   */
  public static final class AppComponentBuilder {
    private AppModule appModule;

    private AppComponentBuilder() {
    }

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    /**
     * A null argument is rejected at once with a NullPointerException rather than at build time.
     */
    public AppComponentBuilder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
