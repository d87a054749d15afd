/*
 * Builds PageCollectionRepository objects for Dagger from six providers covering auth,
 * preferences, site config, the product client, a collection ordering mapper and a boolean flag.
 * get() resolves every provider in constructor order and calls newInstance, which constructs a new
 * repository each time. The flag arrives as Provider<Boolean>, but the constructor takes a
 * primitive boolean, so its value is unboxed when the repository is built.
 */
package com.lorroza.android.products.repo;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.authstore.GeneralPrefs;
import com.lorroza.android.products.api.ProductClient;
import com.lorroza.android.products.api.converter.PageCategoryToCollectionOrderingMapper;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageCollectionRepository_Factory implements Factory<PageCollectionRepository> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<GeneralPrefs> generalPrefsProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<ProductClient> productClientProvider;

  private final Provider<PageCategoryToCollectionOrderingMapper> collectionOrderingMapperProvider;

  /**
   * The flag is read on every get(), so a provider that changes its answer gives later
   * repositories a different flag value than earlier ones.
   */
  private final Provider<Boolean> updateNavViaBffFeatureFlagProvider;

  public PageCollectionRepository_Factory(Provider<AuthStore> authStoreProvider,
      Provider<GeneralPrefs> generalPrefsProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<ProductClient> productClientProvider,
      Provider<PageCategoryToCollectionOrderingMapper> collectionOrderingMapperProvider,
      Provider<Boolean> updateNavViaBffFeatureFlagProvider) {
    this.authStoreProvider = authStoreProvider;
    this.generalPrefsProvider = generalPrefsProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.productClientProvider = productClientProvider;
    this.collectionOrderingMapperProvider = collectionOrderingMapperProvider;
    this.updateNavViaBffFeatureFlagProvider = updateNavViaBffFeatureFlagProvider;
  }

  @Override
  public PageCollectionRepository get() {
    // The flag provider is called last. If it returns null, unboxing into newInstance's boolean
    // parameter throws NullPointerException after the other five providers have already been
    // queried.
    return newInstance(authStoreProvider.get(), generalPrefsProvider.get(), siteConfigRepositoryProvider.get(), productClientProvider.get(), collectionOrderingMapperProvider.get(), updateNavViaBffFeatureFlagProvider.get());
  }

  /**
   * Does no resolution; the providers are only stored until get() is called.
   */
  public static PageCollectionRepository_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<GeneralPrefs> generalPrefsProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<ProductClient> productClientProvider,
      Provider<PageCategoryToCollectionOrderingMapper> collectionOrderingMapperProvider,
      Provider<Boolean> updateNavViaBffFeatureFlagProvider) {
    return new PageCollectionRepository_Factory(authStoreProvider, generalPrefsProvider, siteConfigRepositoryProvider, productClientProvider, collectionOrderingMapperProvider, updateNavViaBffFeatureFlagProvider);
  }

  /**
   * Takes a primitive boolean, so direct callers cannot pass null here, unlike the
   * Provider<Boolean> path through get().
   */
  public static PageCollectionRepository newInstance(AuthStore authStore,
      GeneralPrefs generalPrefs, SiteConfigRepository siteConfigRepository,
      ProductClient productClient,
      PageCategoryToCollectionOrderingMapper collectionOrderingMapper,
      boolean updateNavViaBffFeatureFlag) {
    return new PageCollectionRepository(authStore, generalPrefs, siteConfigRepository, productClient, collectionOrderingMapper, updateNavViaBffFeatureFlag);
  }
}
