/*
 * Builds a UserSessionStore by passing five dependencies to
 * ExternalModule.providesUserSessionStore. Each get() call takes a fresh value from every
 * Provider, in the order the parameters are declared, and then calls the module method through the
 * static helper. The class keeps no store of its own. Whether callers share one store therefore
 * depends on the module method and on how this factory is wrapped.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.lorroza.android.auth.AuthStore;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.commons.app.SessionManager;
import com.lorroza.android.squarespaceapp.storage.UserSessionStore;
import com.lorroza.android.tracker.crashreporting.CrashReporter;
import com.lorroza.android.tracker.operational.OpEventMetadataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesUserSessionStoreFactory implements Factory<UserSessionStore> {
  /**
   * The module instance whose providesUserSessionStore method does the actual construction; it is
   * set once in the constructor and never replaced.
   */
  private final ExternalModule module;

  /**
   * Like the four Provider fields after it, this is read only inside get(), so creating the
   * factory resolves no dependency.
   */
  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<OpEventMetadataStore> eventMetadataStoreProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public ExternalModule_ProvidesUserSessionStoreFactory(ExternalModule module,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<OpEventMetadataStore> eventMetadataStoreProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.applicationInfoProvider = applicationInfoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.authStoreProvider = authStoreProvider;
    this.eventMetadataStoreProvider = eventMetadataStoreProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public UserSessionStore get() {
    // Java evaluates the arguments left to right, so applicationInfo is resolved first and
    // crashReporter last; if any Provider throws, the module method is never reached.
    return providesUserSessionStore(module, applicationInfoProvider.get(), sessionManagerProvider.get(), authStoreProvider.get(), eventMetadataStoreProvider.get(), crashReporterProvider.get());
  }

  /**
   * Static construction path; it stores the arguments as given without checking them for null.
   */
  public static ExternalModule_ProvidesUserSessionStoreFactory create(ExternalModule module,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<OpEventMetadataStore> eventMetadataStoreProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new ExternalModule_ProvidesUserSessionStoreFactory(module, applicationInfoProvider, sessionManagerProvider, authStoreProvider, eventMetadataStoreProvider, crashReporterProvider);
  }

  /**
   * Lets a caller that already holds all five instances build a store directly, with no Provider
   * involved.
   */
  public static UserSessionStore providesUserSessionStore(ExternalModule instance,
      ApplicationInfo applicationInfo, SessionManager sessionManager, AuthStore authStore,
      OpEventMetadataStore eventMetadataStore, CrashReporter crashReporter) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands out a null store.
    return Preconditions.checkNotNullFromProvides(instance.providesUserSessionStore(applicationInfo, sessionManager, authStore, eventMetadataStore, crashReporter));
  }
}
