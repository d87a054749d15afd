/*
 * Assembles a UserSessionStore through StoreModule.providesUserSessionStore from five inputs, each
 * drawn from its own provider on every get call: ApplicationInfo, SessionManager, AuthStore,
 * OpEventMetadataStore and CrashReporter. The AuthStore and OpEventMetadataStore inputs match the
 * types produced by other factories above, so resolving one session store can build an AuthStore,
 * with its SharedPreferences and ClientDepot, plus a metadata store first. The static helper takes
 * already-resolved values for callers that hold them, and both paths end in Dagger's null check.
 */
package com.lorroza.android.authstore.di;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.authstore.UserSessionStore;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.commons.app.SessionManager;
import com.lorroza.android.tracker.crashreporting.CrashReporter;
import com.lorroza.android.tracker.operational.OpEventMetadataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesUserSessionStoreFactory implements Factory<UserSessionStore> {
  private final StoreModule module;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The AuthStore can come from either AuthStore_Factory or StoreModule_ProvidesAuthStoreFactory;
   * which one is decided by the provider passed to create, not by this class.
   */
  private final Provider<AuthStore> authStoreProvider;

  /**
   * The metadata store field name drops the Op prefix of its type; it is still the
   * OpEventMetadataStore binding, such as the one StoreModule_ProvidesOpEventMetadataStoreFactory
   * returns.
   */
  private final Provider<OpEventMetadataStore> eventMetadataStoreProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public StoreModule_ProvidesUserSessionStoreFactory(StoreModule module,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AuthStore> authStoreProvider,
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
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // ApplicationInfo, SessionManager, AuthStore, OpEventMetadataStore, CrashReporter; an
    // exception in any of them skips the later lookups and the module call.
    return providesUserSessionStore(module, applicationInfoProvider.get(), sessionManagerProvider.get(), authStoreProvider.get(), eventMetadataStoreProvider.get(), crashReporterProvider.get());
  }

  public static StoreModule_ProvidesUserSessionStoreFactory create(StoreModule module,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AuthStore> authStoreProvider,
      Provider<OpEventMetadataStore> eventMetadataStoreProvider,
      Provider<CrashReporter> crashReporterProvider) {
    // The argument order must match the constructor: the five providers are all Provider types,
    // and putting the ones with the same type parameter in the wrong slot would still fail to
    // compile only if their types differ.
    return new StoreModule_ProvidesUserSessionStoreFactory(module, applicationInfoProvider, sessionManagerProvider, authStoreProvider, eventMetadataStoreProvider, crashReporterProvider);
  }

  public static UserSessionStore providesUserSessionStore(StoreModule instance,
      ApplicationInfo applicationInfo, SessionManager sessionManager, AuthStore authStore,
      OpEventMetadataStore eventMetadataStore, CrashReporter crashReporter) {
    // A null UserSessionStore from the module throws here, so injection fails at once instead of
    // passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providesUserSessionStore(applicationInfo, sessionManager, authStore, eventMetadataStore, crashReporter));
  }
}
