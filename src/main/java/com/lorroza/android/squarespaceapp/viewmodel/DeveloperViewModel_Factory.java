/*
 * Assembles a DeveloperViewModel from five dependencies: a SiteConfigRepository, a main
 * CoroutineDispatcher, a Boolean flag, an AssetDropClient and an AuthStore. Each is held as a
 * provider; get() pulls one value from every provider in constructor order and passes them to
 * newInstance, which constructs the view model.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.asset.external.AssetDropClient;
import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeveloperViewModel_Factory implements Factory<DeveloperViewModel> {
  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Boxed Boolean here but a primitive boolean in newInstance, so get() unboxes it; a provider
   * returning null would throw a NullPointerException at that point.
   */
  private final Provider<Boolean> assetDropEnabledProvider;

  private final Provider<AssetDropClient> assetDropClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  public DeveloperViewModel_Factory(Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<Boolean> assetDropEnabledProvider,
      Provider<AssetDropClient> assetDropClientProvider, Provider<AuthStore> authStoreProvider) {
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.assetDropEnabledProvider = assetDropEnabledProvider;
    this.assetDropClientProvider = assetDropClientProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public DeveloperViewModel get() {
    // All five get() calls run on every call, so this factory itself caches no dependency between
    // view models.
    return newInstance(siteConfigRepositoryProvider.get(), mainDispatcherProvider.get(), assetDropEnabledProvider.get(), assetDropClientProvider.get(), authStoreProvider.get());
  }

  public static DeveloperViewModel_Factory create(
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<Boolean> assetDropEnabledProvider,
      Provider<AssetDropClient> assetDropClientProvider, Provider<AuthStore> authStoreProvider) {
    return new DeveloperViewModel_Factory(siteConfigRepositoryProvider, mainDispatcherProvider, assetDropEnabledProvider, assetDropClientProvider, authStoreProvider);
  }

  /**
   * Takes the flag as a primitive, so callers passing values directly cannot hand in null.
   */
  public static DeveloperViewModel newInstance(SiteConfigRepository siteConfigRepository,
      CoroutineDispatcher mainDispatcher, boolean assetDropEnabled, AssetDropClient assetDropClient,
      AuthStore authStore) {
    return new DeveloperViewModel(siteConfigRepository, mainDispatcher, assetDropEnabled, assetDropClient, authStore);
  }
}
