/*
 * Dagger Factory that builds FeatureRepository from three Providers: the scheduler, the API client
 * and the DAO. get pulls a fresh value from each Provider and hands them to newInstance. The
 * factory keeps no built repository, so any singleton behaviour comes from the component that
 * wraps it.
 */
package com.lorroza.android.commerce.business.features;

import com.lorroza.android.commerce.db.dao.FeaturesDao;
import com.lorroza.android.commerce.external.api.features.FeaturesApiClient;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FeatureRepository_Factory implements Factory<FeatureRepository> {
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<FeaturesApiClient> featuresApiClientProvider;

  private final Provider<FeaturesDao> featuresDaoProvider;

  public FeatureRepository_Factory(Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<FeaturesApiClient> featuresApiClientProvider,
      Provider<FeaturesDao> featuresDaoProvider) {
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.featuresApiClientProvider = featuresApiClientProvider;
    this.featuresDaoProvider = featuresDaoProvider;
  }

  @Override
  public FeatureRepository get() {
    // The Providers are read in constructor order: scheduler, API client, DAO.
    return newInstance(subscribeOnSchedulerProvider.get(), featuresApiClientProvider.get(), featuresDaoProvider.get());
  }

  public static FeatureRepository_Factory create(
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<FeaturesApiClient> featuresApiClientProvider,
      Provider<FeaturesDao> featuresDaoProvider) {
    return new FeatureRepository_Factory(subscribeOnSchedulerProvider, featuresApiClientProvider, featuresDaoProvider);
  }

  /**
   * Static, so a caller that already holds plain dependencies can build the repository without any
   * Provider.
   */
  public static FeatureRepository newInstance(Scheduler subscribeOnScheduler,
      FeaturesApiClient featuresApiClient, FeaturesDao featuresDao) {
    return new FeatureRepository(subscribeOnScheduler, featuresApiClient, featuresDao);
  }
}
