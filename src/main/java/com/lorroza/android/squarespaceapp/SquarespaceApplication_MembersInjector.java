/*
 * Fills nine fields of an existing SquarespaceApplication from javax.inject providers. The
 * constructor and create only store the providers. injectMembers then resolves each one in turn
 * and hands the value to a matching static inject method, which writes one field directly. Because
 * these are plain field assignments from another class, each target field must be non-private. The
 * static methods can also be called alone to set a single field without building this injector.
 */
package com.lorroza.android.squarespaceapp;

import com.lorroza.android.squarespaceapp.di.AssetAuthenticatedOkHttpClient;
import dagger.internal.InjectedFieldSignature;
import androidx.hilt.work.HiltWorkerFactory;

import com.lorroza.android.analytics.AnalyticsInitializationHelper;
import com.lorroza.android.onboarding.OnboardingScreenHelper;
import com.lorroza.android.sitecreation.SiteCreationScreenHelper;
import com.lorroza.android.squarespaceapp.dev.DevAppInitializationHelper;
import com.lorroza.android.squarespaceapp.featureflags.AnalyticsPullNotificationFeatureFlag;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SquarespaceApplication_MembersInjector implements MembersInjector<SquarespaceApplication> {
  /**
   * Unlike in the factory above, every provider held here, this one included, is resolved with
   * get() inside injectMembers.
   */
  private final Provider<AppInitializationHelper> appInitializationHelperProvider;

  private final Provider<DevAppInitializationHelper> devAppInitializationHelperProvider;

  private final Provider<AnalyticsInitializationHelper> analyticsInitializationHelperProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<AnalyticsPullNotificationFeatureFlag> analyticsPullNotificationFeatureFlagProvider;

  private final Provider<OnboardingScreenHelper> onboardingScreenHelperProvider;

  private final Provider<SiteCreationScreenHelper> siteCreationScreenHelperProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  /**
   * Resolved last in injectMembers, after the worker factory.
   */
  private final Provider<OkHttpClient> assetAuthenticatedOkClientProvider;

  /**
   * Only stores the nine providers; none is called until injectMembers runs.
   */
  public SquarespaceApplication_MembersInjector(
      Provider<AppInitializationHelper> appInitializationHelperProvider,
      Provider<DevAppInitializationHelper> devAppInitializationHelperProvider,
      Provider<AnalyticsInitializationHelper> analyticsInitializationHelperProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<AnalyticsPullNotificationFeatureFlag> analyticsPullNotificationFeatureFlagProvider,
      Provider<OnboardingScreenHelper> onboardingScreenHelperProvider,
      Provider<SiteCreationScreenHelper> siteCreationScreenHelperProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<OkHttpClient> assetAuthenticatedOkClientProvider) {
    // Assignments only; a null provider is kept and fails with NullPointerException when
    // injectMembers calls its get().
    this.appInitializationHelperProvider = appInitializationHelperProvider;
    this.devAppInitializationHelperProvider = devAppInitializationHelperProvider;
    this.analyticsInitializationHelperProvider = analyticsInitializationHelperProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.analyticsPullNotificationFeatureFlagProvider = analyticsPullNotificationFeatureFlagProvider;
    this.onboardingScreenHelperProvider = onboardingScreenHelperProvider;
    this.siteCreationScreenHelperProvider = siteCreationScreenHelperProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.assetAuthenticatedOkClientProvider = assetAuthenticatedOkClientProvider;
  }

  /**
   * Returns a new injector built from the same nine providers in constructor order, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SquarespaceApplication> create(
      Provider<AppInitializationHelper> appInitializationHelperProvider,
      Provider<DevAppInitializationHelper> devAppInitializationHelperProvider,
      Provider<AnalyticsInitializationHelper> analyticsInitializationHelperProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<AnalyticsPullNotificationFeatureFlag> analyticsPullNotificationFeatureFlagProvider,
      Provider<OnboardingScreenHelper> onboardingScreenHelperProvider,
      Provider<SiteCreationScreenHelper> siteCreationScreenHelperProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<OkHttpClient> assetAuthenticatedOkClientProvider) {
    return new SquarespaceApplication_MembersInjector(appInitializationHelperProvider, devAppInitializationHelperProvider, analyticsInitializationHelperProvider, opEventLoggerProvider, analyticsPullNotificationFeatureFlagProvider, onboardingScreenHelperProvider, siteCreationScreenHelperProvider, workerFactoryProvider, assetAuthenticatedOkClientProvider);
  }

  /**
   * Resolves and assigns one field at a time in the listed order. If a provider's get() throws,
   * fields set before it stay set and later ones keep their prior values. A null instance fails
   * with NullPointerException at the first assignment.
   */
  @Override
  public void injectMembers(SquarespaceApplication instance) {
    injectAppInitializationHelper(instance, appInitializationHelperProvider.get());
    injectDevAppInitializationHelper(instance, devAppInitializationHelperProvider.get());
    injectAnalyticsInitializationHelper(instance, analyticsInitializationHelperProvider.get());
    injectOpEventLogger(instance, opEventLoggerProvider.get());
    injectAnalyticsPullNotificationFeatureFlag(instance, analyticsPullNotificationFeatureFlagProvider.get());
    injectOnboardingScreenHelper(instance, onboardingScreenHelperProvider.get());
    injectSiteCreationScreenHelper(instance, siteCreationScreenHelperProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectAssetAuthenticatedOkClient(instance, assetAuthenticatedOkClientProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes. The value is
   * stored without checks, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.SquarespaceApplication.appInitializationHelper")
  public static void injectAppInitializationHelper(SquarespaceApplication instance,
      AppInitializationHelper appInitializationHelper) {
    // Overwrites any value already in the field, so injecting twice replaces it with whatever the
    // provider returns on the second call.
    instance.appInitializationHelper = appInitializationHelper;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.SquarespaceApplication.devAppInitializationHelper")
  public static void injectDevAppInitializationHelper(SquarespaceApplication instance,
      DevAppInitializationHelper devAppInitializationHelper) {
    instance.devAppInitializationHelper = devAppInitializationHelper;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.SquarespaceApplication.analyticsInitializationHelper")
  public static void injectAnalyticsInitializationHelper(SquarespaceApplication instance,
      AnalyticsInitializationHelper analyticsInitializationHelper) {
    instance.analyticsInitializationHelper = analyticsInitializationHelper;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.SquarespaceApplication.opEventLogger")
  public static void injectOpEventLogger(SquarespaceApplication instance,
      OpEventLogger opEventLogger) {
    instance.opEventLogger = opEventLogger;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.SquarespaceApplication.analyticsPullNotificationFeatureFlag")
  public static void injectAnalyticsPullNotificationFeatureFlag(SquarespaceApplication instance,
      AnalyticsPullNotificationFeatureFlag analyticsPullNotificationFeatureFlag) {
    instance.analyticsPullNotificationFeatureFlag = analyticsPullNotificationFeatureFlag;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.SquarespaceApplication.onboardingScreenHelper")
  public static void injectOnboardingScreenHelper(SquarespaceApplication instance,
      OnboardingScreenHelper onboardingScreenHelper) {
    instance.onboardingScreenHelper = onboardingScreenHelper;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.SquarespaceApplication.siteCreationScreenHelper")
  public static void injectSiteCreationScreenHelper(SquarespaceApplication instance,
      SiteCreationScreenHelper siteCreationScreenHelper) {
    instance.siteCreationScreenHelper = siteCreationScreenHelper;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.SquarespaceApplication.workerFactory")
  public static void injectWorkerFactory(SquarespaceApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.SquarespaceApplication.assetAuthenticatedOkClient")
  @AssetAuthenticatedOkHttpClient
  public static void injectAssetAuthenticatedOkClient(SquarespaceApplication instance,
      OkHttpClient assetAuthenticatedOkClient) {
    // Same direct write as the other eight methods; the annotations on the method do not change
    // what is stored.
    instance.assetAuthenticatedOkClient = assetAuthenticatedOkClient;
  }
}
