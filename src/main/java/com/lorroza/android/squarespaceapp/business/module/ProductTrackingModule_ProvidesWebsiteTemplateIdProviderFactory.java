/*
 * Supplies a TrackerMetaDataProvider from a SiteConfigRepository. get() resolves the repository
 * and passes it to ProductTrackingModule.providesWebsiteTemplateIdProvider through the static
 * helper, which rejects null. It shares its result type with the other metadata-provider factories
 * here, and differs only in the module method it calls and its input.
 */
package com.lorroza.android.squarespaceapp.business.module;

import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.tracker.TrackerMetaDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductTrackingModule_ProvidesWebsiteTemplateIdProviderFactory implements Factory<TrackerMetaDataProvider> {
  private final ProductTrackingModule module;

  /**
   * Resolved lazily inside get(), never in the constructor.
   */
  private final Provider<SiteConfigRepository> siteConfigRepoProvider;

  public ProductTrackingModule_ProvidesWebsiteTemplateIdProviderFactory(
      ProductTrackingModule module, Provider<SiteConfigRepository> siteConfigRepoProvider) {
    this.module = module;
    this.siteConfigRepoProvider = siteConfigRepoProvider;
  }

  @Override
  public TrackerMetaDataProvider get() {
    // The repository Provider is queried on each call, and its binding alone decides whether the
    // same repository comes back.
    return providesWebsiteTemplateIdProvider(module, siteConfigRepoProvider.get());
  }

  public static ProductTrackingModule_ProvidesWebsiteTemplateIdProviderFactory create(
      ProductTrackingModule module, Provider<SiteConfigRepository> siteConfigRepoProvider) {
    return new ProductTrackingModule_ProvidesWebsiteTemplateIdProviderFactory(module, siteConfigRepoProvider);
  }

  public static TrackerMetaDataProvider providesWebsiteTemplateIdProvider(
      ProductTrackingModule instance, SiteConfigRepository siteConfigRepo) {
    // A null metadata provider from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesWebsiteTemplateIdProvider(siteConfigRepo));
  }
}
