/*
 * Creates ProductPagesFeatureFlag instances for dependency injection and defers lookup of its
 * SiteConfigRepository and FeatureClient until get() is called. Both providers are read once per
 * get(), so each call yields a new flag. create and newInstance give the same construction without
 * an existing factory or without providers.
 */
package com.lorroza.android.squarespaceapp.featureflags;

import com.lorroza.android.features.FeatureClient;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPagesFeatureFlag_Factory implements Factory<ProductPagesFeatureFlag> {
  private final Provider<SiteConfigRepository> siteConfigRepositoryRepositoryProvider;

  private final Provider<FeatureClient> featureClientProvider;

  public ProductPagesFeatureFlag_Factory(
      Provider<SiteConfigRepository> siteConfigRepositoryRepositoryProvider,
      Provider<FeatureClient> featureClientProvider) {
    this.siteConfigRepositoryRepositoryProvider = siteConfigRepositoryRepositoryProvider;
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public ProductPagesFeatureFlag get() {
    return newInstance(siteConfigRepositoryRepositoryProvider.get(), featureClientProvider.get());
  }

  public static ProductPagesFeatureFlag_Factory create(
      Provider<SiteConfigRepository> siteConfigRepositoryRepositoryProvider,
      Provider<FeatureClient> featureClientProvider) {
    return new ProductPagesFeatureFlag_Factory(siteConfigRepositoryRepositoryProvider, featureClientProvider);
  }

  /**
   * Argument order is SiteConfigRepository then FeatureClient, matching the flag's constructor.
   * Because the two types differ, swapping them at a call site would not compile.
   */
  public static ProductPagesFeatureFlag newInstance(
      SiteConfigRepository siteConfigRepositoryRepository, FeatureClient featureClient) {
    return new ProductPagesFeatureFlag(siteConfigRepositoryRepository, featureClient);
  }
}
