/*
 * Supplies a SelectedGranularityStore. It resolves SharedPreferences from the stored provider and
 * forwards the result to StoreModule.providesSelectedGranularityStore. The static method offers
 * the same construction without a provider.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.SelectedGranularityStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesSelectedGranularityStoreFactory implements Factory<SelectedGranularityStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesSelectedGranularityStoreFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SelectedGranularityStore get() {
    // SharedPreferences is fetched fresh on each call, and the module method runs each time. No
    // result is held here.
    return providesSelectedGranularityStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesSelectedGranularityStoreFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Only records the provider, so no preferences are fetched at this point.
    return new StoreModule_ProvidesSelectedGranularityStoreFactory(sharedPreferencesProvider);
  }

  public static SelectedGranularityStore providesSelectedGranularityStore(
      SharedPreferences sharedPreferences) {
    // A null from the module method makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesSelectedGranularityStore(sharedPreferences));
  }
}
