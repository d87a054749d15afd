/*
 * Supplies PreferencePersistentStore instances to Dagger. get asks the SharedPreferences provider
 * for a value on every call and passes it to newInstance, so each call builds a new store.
 */
package com.lorroza.android.core.keyed;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencePersistentStore_Factory implements Factory<PreferencePersistentStore> {
  private final Provider<SharedPreferences> prefsProvider;

  public PreferencePersistentStore_Factory(Provider<SharedPreferences> prefsProvider) {  
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PreferencePersistentStore get() {  
    return newInstance(prefsProvider.get());
  }

  public static PreferencePersistentStore_Factory create(Provider<SharedPreferences> prefsProvider) {  
    return new PreferencePersistentStore_Factory(prefsProvider);
  }
  
  /**
   * Builds a store straight from a SharedPreferences without going through a provider.
   */
  public static PreferencePersistentStore newInstance(SharedPreferences prefs) {  
    return new PreferencePersistentStore(prefs);
  }
}
