/*
 * Builds AppInitializationHelper objects for Dagger from fourteen providers held in fields. The
 * constructor and create only store the providers, and nothing is resolved until get(). get()
 * calls get() on twelve of them and passes those values to newInstance. It also passes the
 * AppManagementHelper and AppTrackersHelper providers themselves, unresolved. newInstance is the
 * only place that calls the AppInitializationHelper constructor, so get() and any caller that
 * already holds the values share one argument order.
 */
package com.lorroza.android.squarespaceapp;

import com.lorroza.android.appmanagement.AppManagementHelper;
import com.lorroza.android.authstore.UserSessionStore;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.files.storage.FileCacher;
import com.lorroza.android.gleap.GleapManager;
import com.lorroza.android.squarespaceapp.business.AppTrackersHelper;
import com.lorroza.android.squarespaceapp.deeplink.AppsFlyerManager;
import com.lorroza.android.squarespaceapp.internal.features.FeatureRefresher;
import com.lorroza.android.squarespaceapp.marketing.IterableManager;
import com.lorroza.android.squarespaceapp.react.ReactNativeInitializer;
import com.lorroza.android.squarespaceapp.util.AppTrimEventMonitor;
import com.lorroza.android.statsig.StatsigService;
import com.lorroza.android.tracker.crashreporting.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppInitializationHelper_Factory implements Factory<AppInitializationHelper> {
  /**
   * Passed on to newInstance unresolved; get() never calls get() on this provider.
   */
  private final Provider<AppManagementHelper> appManagementHelperProvider;

  private final Provider<AppTrimEventMonitor> appTrimEventMonitorProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<FileCacher> fileCacherProvider;

  /**
   * Unlike the name suggests, this is a Provider of a SchedulerProvider; get() resolves it and
   * passes the SchedulerProvider value, the fifth argument.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<ReactNativeInitializer> reactNativeInitializerProvider;

  private final Provider<FeatureRefresher> featureRefresherProvider;

  /**
   * Like appManagementHelperProvider, handed through as the Provider itself rather than a resolved
   * AppTrackersHelper.
   */
  private final Provider<AppTrackersHelper> appTrackersHelperProvider;

  private final Provider<AppsFlyerManager> appsFlyerManagerProvider;

  private final Provider<IterableManager> iterableManagerProvider;

  private final Provider<GleapManager> gleapManagerProvider;

  /**
   * Resolved in get() and passed as assetAuthenticatedOkClient, the thirteenth of the fourteen
   * arguments.
   */
  private final Provider<OkHttpClient> assetAuthenticatedOkClientProvider;

  private final Provider<StatsigService> statsigServiceProvider;

  /**
   * Only stores the fourteen providers and calls none of them, so building the factory creates no
   * dependency.
   */
  public AppInitializationHelper_Factory(
      Provider<AppManagementHelper> appManagementHelperProvider,
      Provider<AppTrimEventMonitor> appTrimEventMonitorProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<FileCacher> fileCacherProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ReactNativeInitializer> reactNativeInitializerProvider,
      Provider<FeatureRefresher> featureRefresherProvider,
      Provider<AppTrackersHelper> appTrackersHelperProvider,
      Provider<AppsFlyerManager> appsFlyerManagerProvider,
      Provider<IterableManager> iterableManagerProvider,
      Provider<GleapManager> gleapManagerProvider,
      Provider<OkHttpClient> assetAuthenticatedOkClientProvider,
      Provider<StatsigService> statsigServiceProvider) {
    // Plain assignments with no null checks. A null provider among the twelve resolved in get()
    // fails there with NullPointerException. A null for either of the two pass-through providers
    // reaches AppInitializationHelper as null.
    this.appManagementHelperProvider = appManagementHelperProvider;
    this.appTrimEventMonitorProvider = appTrimEventMonitorProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.fileCacherProvider = fileCacherProvider;
    this.schedulerProvider = schedulerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.reactNativeInitializerProvider = reactNativeInitializerProvider;
    this.featureRefresherProvider = featureRefresherProvider;
    this.appTrackersHelperProvider = appTrackersHelperProvider;
    this.appsFlyerManagerProvider = appsFlyerManagerProvider;
    this.iterableManagerProvider = iterableManagerProvider;
    this.gleapManagerProvider = gleapManagerProvider;
    this.assetAuthenticatedOkClientProvider = assetAuthenticatedOkClientProvider;
    this.statsigServiceProvider = statsigServiceProvider;
  }

  /**
   * Each call constructs a new AppInitializationHelper. Arguments are evaluated left to right, so
   * the twelve values are obtained in constructor order. If any get() throws, the providers after
   * it are not called and no helper is built.
   */
  @Override
  public AppInitializationHelper get() {
    return newInstance(appManagementHelperProvider, appTrimEventMonitorProvider.get(), userSessionStoreProvider.get(), fileCacherProvider.get(), schedulerProvider.get(), crashReporterProvider.get(), reactNativeInitializerProvider.get(), featureRefresherProvider.get(), appTrackersHelperProvider, appsFlyerManagerProvider.get(), iterableManagerProvider.get(), gleapManagerProvider.get(), assetAuthenticatedOkClientProvider.get(), statsigServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same fourteen providers in the same order.
   */
  public static AppInitializationHelper_Factory create(
      Provider<AppManagementHelper> appManagementHelperProvider,
      Provider<AppTrimEventMonitor> appTrimEventMonitorProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<FileCacher> fileCacherProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ReactNativeInitializer> reactNativeInitializerProvider,
      Provider<FeatureRefresher> featureRefresherProvider,
      Provider<AppTrackersHelper> appTrackersHelperProvider,
      Provider<AppsFlyerManager> appsFlyerManagerProvider,
      Provider<IterableManager> iterableManagerProvider,
      Provider<GleapManager> gleapManagerProvider,
      Provider<OkHttpClient> assetAuthenticatedOkClientProvider,
      Provider<StatsigService> statsigServiceProvider) {
    return new AppInitializationHelper_Factory(appManagementHelperProvider, appTrimEventMonitorProvider, userSessionStoreProvider, fileCacherProvider, schedulerProvider, crashReporterProvider, reactNativeInitializerProvider, featureRefresherProvider, appTrackersHelperProvider, appsFlyerManagerProvider, iterableManagerProvider, gleapManagerProvider, assetAuthenticatedOkClientProvider, statsigServiceProvider);
  }

  /**
   * Takes ready instances for twelve dependencies and Providers for AppManagementHelper and
   * AppTrackersHelper, matching exactly what get() passes, so callers holding values can build the
   * helper without a factory.
   */
  public static AppInitializationHelper newInstance(
      Provider<AppManagementHelper> appManagementHelperProvider,
      AppTrimEventMonitor appTrimEventMonitor, UserSessionStore userSessionStore,
      FileCacher fileCacher, SchedulerProvider schedulerProvider, CrashReporter crashReporter,
      ReactNativeInitializer reactNativeInitializer, FeatureRefresher featureRefresher,
      Provider<AppTrackersHelper> appTrackersHelperProvider, AppsFlyerManager appsFlyerManager,
      IterableManager iterableManager, GleapManager gleapManager,
      OkHttpClient assetAuthenticatedOkClient, StatsigService statsigService) {
    // This argument order is the one the AppInitializationHelper constructor must accept; get()
    // relies on it through this method.
    return new AppInitializationHelper(appManagementHelperProvider, appTrimEventMonitor, userSessionStore, fileCacher, schedulerProvider, crashReporter, reactNativeInitializer, featureRefresher, appTrackersHelperProvider, appsFlyerManager, iterableManager, gleapManager, assetAuthenticatedOkClient, statsigService);
  }
}
