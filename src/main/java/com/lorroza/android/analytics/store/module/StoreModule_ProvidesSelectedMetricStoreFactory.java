/*
 * Supplies a SelectedMetricStore by pulling SharedPreferences from its provider and passing it to
 * StoreModule.providesSelectedMetricStore. The provider is held from construction, and the lookup
 * waits until get().
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.SelectedMetricStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesSelectedMetricStoreFactory implements Factory<SelectedMetricStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesSelectedMetricStoreFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SelectedMetricStore get() {
    // Each call resolves the preferences again and reaches the module method again. No instance is
    // held here.
    return providesSelectedMetricStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesSelectedMetricStoreFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Wraps the provider only, so no lookup happens yet.
    return new StoreModule_ProvidesSelectedMetricStoreFactory(sharedPreferencesProvider);
  }

  public static SelectedMetricStore providesSelectedMetricStore(SharedPreferences sharedPreferences) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesSelectedMetricStore(sharedPreferences));
  }
}
