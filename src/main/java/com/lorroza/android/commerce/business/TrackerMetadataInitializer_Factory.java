/*
 * Builds TrackerMetadataInitializer objects for Dagger from six providers: application info,
 * session manager, operational event metadata store, auth store, scheduler provider and crash
 * reporter. The constructor and create() only store the providers, and nothing is resolved until
 * get(). get() reads all six and passes them to newInstance, which calls the constructor. Because
 * the providers are read on each get(), every call makes a new initializer.
 */
package com.lorroza.android.commerce.business;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.commons.app.SessionManager;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.tracker.crashreporting.CrashReporter;
import com.lorroza.android.tracker.operational.OpEventMetadataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerMetadataInitializer_Factory implements Factory<TrackerMetadataInitializer> {
  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<OpEventMetadataStore> eventMetadataStoreProvider;

  private final Provider<AuthStore> authStoreProvider;

  /**
   * The field is a Provider that yields a SchedulerProvider; get() unwraps it once into the value
   * the initializer receives.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public TrackerMetadataInitializer_Factory(Provider<ApplicationInfo> applicationInfoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<OpEventMetadataStore> eventMetadataStoreProvider,
      Provider<AuthStore> authStoreProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.applicationInfoProvider = applicationInfoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.eventMetadataStoreProvider = eventMetadataStoreProvider;
    this.authStoreProvider = authStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public TrackerMetadataInitializer get() {
    // Arguments follow the constructor's order. All six types differ, so a mismatch fails to
    // compile instead of silently swapping values.
    return newInstance(applicationInfoProvider.get(), sessionManagerProvider.get(),
        eventMetadataStoreProvider.get(), authStoreProvider.get(), schedulerProvider.get(),
        crashReporterProvider.get());
  }

  /**
   * Static entry point that takes providers rather than resolved values; it only wraps them in a
   * new factory.
   */
  public static TrackerMetadataInitializer_Factory create(
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<OpEventMetadataStore> eventMetadataStoreProvider,
      Provider<AuthStore> authStoreProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new TrackerMetadataInitializer_Factory(applicationInfoProvider, sessionManagerProvider, eventMetadataStoreProvider, authStoreProvider, schedulerProvider, crashReporterProvider);
  }

  /**
   * For callers that hold all six resolved dependencies, this bypasses the providers entirely.
   */
  public static TrackerMetadataInitializer newInstance(ApplicationInfo applicationInfo,
      SessionManager sessionManager, OpEventMetadataStore eventMetadataStore,
      AuthStore authStore, SchedulerProvider schedulerProvider, CrashReporter crashReporter) {
    return new TrackerMetadataInitializer(applicationInfo, sessionManager, eventMetadataStore, authStore, schedulerProvider, crashReporter);
  }
}
