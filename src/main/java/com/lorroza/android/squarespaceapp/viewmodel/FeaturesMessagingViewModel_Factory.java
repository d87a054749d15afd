/*
 * Builds FeaturesMessagingViewModel instances for injection from four stored Providers. The
 * constructor and create only keep the Providers. get pulls one value from each Provider, in the
 * order messaging provider, message repository, schedulers, product logger, and passes them to
 * newInstance, which calls the view model constructor. Each get yields a fresh view model. If a
 * Provider throws, the later ones are not queried and nothing is built. The argument order in get
 * and newInstance must follow the view model constructor.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.squarespaceapp.db.featuresmessaging.FeaturesMessagingProvider;
import com.lorroza.android.squarespaceapp.repository.FeatureMessageRepository;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturesMessagingViewModel_Factory implements Factory<FeaturesMessagingViewModel> {
  /**
   * This is a Provider of a FeaturesMessagingProvider. Calling get on it yields the
   * FeaturesMessagingProvider that becomes the view model's first constructor argument.
   */
  private final Provider<FeaturesMessagingProvider> featuresMessagingProvider;

  private final Provider<FeatureMessageRepository> featureMessageRepositoryProvider;

  /**
   * This SchedulerProvider is the commons.rx.scheduler type.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  public FeaturesMessagingViewModel_Factory(
      Provider<FeaturesMessagingProvider> featuresMessagingProvider,
      Provider<FeatureMessageRepository> featureMessageRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    this.featuresMessagingProvider = featuresMessagingProvider;
    this.featureMessageRepositoryProvider = featureMessageRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
  }

  @Override
  public FeaturesMessagingViewModel get() {
    return newInstance(featuresMessagingProvider.get(), featureMessageRepositoryProvider.get(), schedulerProvider.get(), productEventLoggerProvider.get());
  }

  public static FeaturesMessagingViewModel_Factory create(
      Provider<FeaturesMessagingProvider> featuresMessagingProvider,
      Provider<FeatureMessageRepository> featureMessageRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    return new FeaturesMessagingViewModel_Factory(featuresMessagingProvider, featureMessageRepositoryProvider, schedulerProvider, productEventLoggerProvider);
  }

  /**
   * Builds the view model straight from concrete dependencies, skipping the Providers.
   */
  public static FeaturesMessagingViewModel newInstance(
      FeaturesMessagingProvider featuresMessagingProvider,
      FeatureMessageRepository featureMessageRepository, SchedulerProvider schedulerProvider,
      ProductEventLogger productEventLogger) {
    return new FeaturesMessagingViewModel(featuresMessagingProvider, featureMessageRepository, schedulerProvider, productEventLogger);
  }
}
