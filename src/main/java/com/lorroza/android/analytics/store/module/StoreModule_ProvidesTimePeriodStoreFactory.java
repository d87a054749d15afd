/*
 * Supplies a TimePeriodStore by resolving SharedPreferences from its provider and passing it to
 * StoreModule.providesTimePeriodStore. The static method offers the same construction without a
 * provider.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.TimePeriodStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesTimePeriodStoreFactory implements Factory<TimePeriodStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesTimePeriodStoreFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TimePeriodStore get() {
    // The provider is asked anew on every call. No instance is held between calls.
    return providesTimePeriodStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesTimePeriodStoreFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Stores the provider without resolving it.
    return new StoreModule_ProvidesTimePeriodStoreFactory(sharedPreferencesProvider);
  }

  public static TimePeriodStore providesTimePeriodStore(SharedPreferences sharedPreferences) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesTimePeriodStore(sharedPreferences));
  }
}
