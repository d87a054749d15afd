/*
 * Supplies a TrackerMetaDataProvider built from AuthStore. get() resolves the AuthStore, then the
 * static helper passes it to ProductTrackingModule.providesWebsiteIdTrackerMetaDataProvider and
 * rejects a null result. The helper can also be called directly with an AuthStore already in hand.
 */
package com.lorroza.android.squarespaceapp.business.module;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.tracker.TrackerMetaDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductTrackingModule_ProvidesWebsiteIdTrackerMetaDataProviderFactory implements Factory<TrackerMetaDataProvider> {
  private final ProductTrackingModule module;

  /**
   * Held unresolved, so no AuthStore is needed until get() is called.
   */
  private final Provider<AuthStore> authStoreProvider;

  public ProductTrackingModule_ProvidesWebsiteIdTrackerMetaDataProviderFactory(
      ProductTrackingModule module, Provider<AuthStore> authStoreProvider) {
    this.module = module;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public TrackerMetaDataProvider get() {
    // Each call fetches the AuthStore again and asks the module for a new metadata provider
    // object, unless the module returns a shared one.
    return providesWebsiteIdTrackerMetaDataProvider(module, authStoreProvider.get());
  }

  public static ProductTrackingModule_ProvidesWebsiteIdTrackerMetaDataProviderFactory create(
      ProductTrackingModule module, Provider<AuthStore> authStoreProvider) {
    return new ProductTrackingModule_ProvidesWebsiteIdTrackerMetaDataProviderFactory(module, authStoreProvider);
  }

  public static TrackerMetaDataProvider providesWebsiteIdTrackerMetaDataProvider(
      ProductTrackingModule instance, AuthStore authStore) {
    // A null metadata provider throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesWebsiteIdTrackerMetaDataProvider(authStore));
  }
}
