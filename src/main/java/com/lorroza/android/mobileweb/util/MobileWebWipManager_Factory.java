/*
 * Constructs MobileWebWipManager around a PersistentStore. Each get fetches the store from its
 * provider and builds a new manager through newInstance, so whether managers share one store
 * depends on how the store is bound.
 */
package com.lorroza.android.mobileweb.util;

import com.lorroza.android.core.keyed.PersistentStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileWebWipManager_Factory implements Factory<MobileWebWipManager> {
  private final Provider<PersistentStore> storeProvider;

  public MobileWebWipManager_Factory(Provider<PersistentStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public MobileWebWipManager get() {
    return newInstance(storeProvider.get());
  }

  public static MobileWebWipManager_Factory create(Provider<PersistentStore> storeProvider) {
    return new MobileWebWipManager_Factory(storeProvider);
  }

  public static MobileWebWipManager newInstance(PersistentStore store) {
    return new MobileWebWipManager(store);
  }
}
