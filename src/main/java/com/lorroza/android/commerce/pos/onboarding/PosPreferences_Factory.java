/*
 * Builds PosPreferences around a PersistentStore: get() asks the stored provider for a store and
 * hands it to newInstance, which calls the constructor. newInstance can also be called directly
 * with a store when no provider is involved.
 */
package com.lorroza.android.commerce.pos.onboarding;

import com.lorroza.android.core.keyed.PersistentStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosPreferences_Factory implements Factory<PosPreferences> {
  private final Provider<PersistentStore> storeProvider;

  public PosPreferences_Factory(Provider<PersistentStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public PosPreferences get() {
    return newInstance(storeProvider.get());
  }

  public static PosPreferences_Factory create(Provider<PersistentStore> storeProvider) {
    return new PosPreferences_Factory(storeProvider);
  }

  public static PosPreferences newInstance(PersistentStore store) {
    return new PosPreferences(store);
  }
}
