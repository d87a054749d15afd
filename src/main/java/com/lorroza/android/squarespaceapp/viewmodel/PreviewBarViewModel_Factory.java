/*
 * Builds PreviewBarViewModel instances from eight providers. The constructor stores them, and each
 * get() call reads every provider and passes the values to newInstance, which calls the view model
 * constructor, so every get() returns a new view model. create() mirrors the constructor, and
 * newInstance() builds from dependencies already at hand. Parameters are positional and must
 * follow the view model constructor's order, which matters most for the two Scheduler arguments.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.features.FeatureClient;
import com.lorroza.android.squarespaceapp.datamodel.ContentCapabilities;
import com.lorroza.android.squarespaceapp.featureflags.ProductPagesFeatureFlag;
import com.lorroza.android.squarespaceapp.ui.router.PreviewRouter;
import com.lorroza.android.tracking.LegacyEventLogger;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PreviewBarViewModel_Factory implements Factory<PreviewBarViewModel> {
  private final Provider<PreviewRouter> previewRouterProvider;

  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<ContentCapabilities> contentCapabilitiesProvider;

  /**
   * The main and io schedulers share the type Provider<Scheduler>, so only their position tells
   * them apart. If they are swapped in any of the four signatures, the code still compiles, but
   * each scheduler lands in the other's parameter.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<ProductPagesFeatureFlag> productPagesFeatureFlagProvider;

  private final Provider<FeatureClient> featureClientProvider;

  /**
   * Only stores the providers. Failures in building a dependency appear later, in get().
   */
  public PreviewBarViewModel_Factory(Provider<PreviewRouter> previewRouterProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<ContentCapabilities> contentCapabilitiesProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<ProductPagesFeatureFlag> productPagesFeatureFlagProvider,
      Provider<FeatureClient> featureClientProvider) {
    this.previewRouterProvider = previewRouterProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.contentCapabilitiesProvider = contentCapabilitiesProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.productPagesFeatureFlagProvider = productPagesFeatureFlagProvider;
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public PreviewBarViewModel get() {
    // Every provider is asked for a value on each call, left to right. Whether two view models
    // share an instance depends on each provider's scoping, and a throwing provider stops the call
    // before construction.
    return newInstance(previewRouterProvider.get(), eventLoggerProvider.get(), productEventLoggerProvider.get(), contentCapabilitiesProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get(), productPagesFeatureFlagProvider.get(), featureClientProvider.get());
  }

  /**
   * Same as the constructor with no added checks, so each call returns a separate factory.
   */
  public static PreviewBarViewModel_Factory create(
      Provider<PreviewRouter> previewRouterProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<ContentCapabilities> contentCapabilitiesProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<ProductPagesFeatureFlag> productPagesFeatureFlagProvider,
      Provider<FeatureClient> featureClientProvider) {
    return new PreviewBarViewModel_Factory(previewRouterProvider, eventLoggerProvider, productEventLoggerProvider, contentCapabilitiesProvider, mainSchedulerProvider, ioSchedulerProvider, productPagesFeatureFlagProvider, featureClientProvider);
  }

  /**
   * Passes its arguments in order to the PreviewBarViewModel constructor. mainScheduler must come
   * before ioScheduler, because the compiler cannot catch a swap.
   */
  public static PreviewBarViewModel newInstance(PreviewRouter previewRouter,
      LegacyEventLogger eventLogger, ProductEventLogger productEventLogger,
      ContentCapabilities contentCapabilities, Scheduler mainScheduler, Scheduler ioScheduler,
      ProductPagesFeatureFlag productPagesFeatureFlag, FeatureClient featureClient) {
    return new PreviewBarViewModel(previewRouter, eventLogger, productEventLogger, contentCapabilities, mainScheduler, ioScheduler, productPagesFeatureFlag, featureClient);
  }
}
