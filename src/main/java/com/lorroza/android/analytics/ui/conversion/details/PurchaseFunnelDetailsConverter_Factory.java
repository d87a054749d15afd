/*
 * Supplies PurchaseFunnelDetailsConverter objects through Dagger's Factory interface. The
 * constructor stores a provider for the filtered purchase funnel cache and one for Android
 * Resources. get() resolves both and hands them to newInstance, which calls the converter's
 * constructor. create is a static form of the constructor.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import android.content.res.Resources;

import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseFunnelDetailsConverter_Factory implements Factory<PurchaseFunnelDetailsConverter> {
  private final Provider<FilteredPurchaseFunnelCache> purchaseFunnelCacheProvider;

  private final Provider<Resources> resourcesProvider;

  public PurchaseFunnelDetailsConverter_Factory(
      Provider<FilteredPurchaseFunnelCache> purchaseFunnelCacheProvider,
      Provider<Resources> resourcesProvider) {
    this.purchaseFunnelCacheProvider = purchaseFunnelCacheProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Each call asks both providers again and builds a new converter, so this factory holds no
   * converter between calls.
   */
  @Override
  public PurchaseFunnelDetailsConverter get() {
    return newInstance(purchaseFunnelCacheProvider.get(), resourcesProvider.get());
  }

  public static PurchaseFunnelDetailsConverter_Factory create(
      Provider<FilteredPurchaseFunnelCache> purchaseFunnelCacheProvider,
      Provider<Resources> resourcesProvider) {
    return new PurchaseFunnelDetailsConverter_Factory(purchaseFunnelCacheProvider, resourcesProvider);
  }

  public static PurchaseFunnelDetailsConverter newInstance(
      FilteredPurchaseFunnelCache purchaseFunnelCache, Resources resources) {
    return new PurchaseFunnelDetailsConverter(purchaseFunnelCache, resources);
  }
}
