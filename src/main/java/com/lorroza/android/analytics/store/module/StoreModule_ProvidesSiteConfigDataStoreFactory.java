/*
 * Supplies a SiteConfigStore by resolving SharedPreferences from the held provider and passing it
 * to StoreModule.providesSiteConfigDataStore. Construction only stores the provider, and get()
 * performs the lookup.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.SiteConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesSiteConfigDataStoreFactory implements Factory<SiteConfigStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesSiteConfigDataStoreFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SiteConfigStore get() {
    // The provider is asked on each call, so every get() reaches the module method again. Nothing
    // is cached here.
    return providesSiteConfigDataStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesSiteConfigDataStoreFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Wraps the provider without resolving it.
    return new StoreModule_ProvidesSiteConfigDataStoreFactory(sharedPreferencesProvider);
  }

  public static SiteConfigStore providesSiteConfigDataStore(SharedPreferences sharedPreferences) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesSiteConfigDataStore(sharedPreferences));
  }
}
