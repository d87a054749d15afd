/*
 * Supplies a SelectedComparisonStore by taking SharedPreferences from its only provider and
 * passing it to StoreModule.providesSelectedComparisonStore. Construction stores the provider, and
 * lookup happens in get().
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.SelectedComparisonStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesSelectedComparisonStoreFactory implements Factory<SelectedComparisonStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesSelectedComparisonStoreFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SelectedComparisonStore get() {
    // Every call asks the provider again and invokes the module method again, because this class
    // keeps no instance.
    return providesSelectedComparisonStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesSelectedComparisonStoreFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Wraps the provider without resolving it.
    return new StoreModule_ProvidesSelectedComparisonStoreFactory(sharedPreferencesProvider);
  }

  public static SelectedComparisonStore providesSelectedComparisonStore(
      SharedPreferences sharedPreferences) {
    // Throws NullPointerException if the module method returns null rather than passing the null
    // on.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesSelectedComparisonStore(sharedPreferences));
  }
}
