/*
 * Creates a MarketMessageRepository for Dagger from a Resources provider and a PreferenceAccessor
 * provider. get() resolves both providers on every call and forwards the values to newInstance,
 * which calls the repository constructor with them. The static create method mirrors the
 * constructor.
 */
package com.lorroza.android.squarespaceapp.marketing;

import android.content.res.Resources;

import com.lorroza.android.authstore.PreferenceAccessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketMessageRepository_Factory implements Factory<MarketMessageRepository> {
  private final Provider<Resources> resProvider;

  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  public MarketMessageRepository_Factory(Provider<Resources> resProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider) {
    this.resProvider = resProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
  }

  @Override
  public MarketMessageRepository get() {
    // Resources is fetched before PreferenceAccessor, which matches newInstance's parameter order.
    // A fresh lookup happens on every call.
    return newInstance(resProvider.get(), preferenceAccessorProvider.get());
  }

  public static MarketMessageRepository_Factory create(Provider<Resources> resProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider) {
    return new MarketMessageRepository_Factory(resProvider, preferenceAccessorProvider);
  }

  public static MarketMessageRepository newInstance(Resources res,
      PreferenceAccessor preferenceAccessor) {
    return new MarketMessageRepository(res, preferenceAccessor);
  }
}
