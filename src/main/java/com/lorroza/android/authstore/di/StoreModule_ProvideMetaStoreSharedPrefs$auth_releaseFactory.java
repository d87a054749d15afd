/*
 * Delivers a SharedPreferences binding from StoreModule.provideMetaStoreSharedPrefs$auth_release
 * with the Application taken from its provider whenever get runs. The static helper gives a
 * factory-free route to the same call, and both paths reject a null result via Dagger's check.
 */
package com.lorroza.android.authstore.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideMetaStoreSharedPrefs$auth_releaseFactory implements Factory<SharedPreferences> {
  private final StoreModule module;

  private final Provider<Application> applicationProvider;

  public StoreModule_ProvideMetaStoreSharedPrefs$auth_releaseFactory(StoreModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application lookup and the module call happen again on every get; any single-instance
    // behaviour must come from the module or from scoping applied by whoever calls create.
    return provideMetaStoreSharedPrefs$auth_release(module, applicationProvider.get());
  }

  public static StoreModule_ProvideMetaStoreSharedPrefs$auth_releaseFactory create(
      StoreModule module, Provider<Application> applicationProvider) {
    return new StoreModule_ProvideMetaStoreSharedPrefs$auth_releaseFactory(module, applicationProvider);
  }

  public static SharedPreferences provideMetaStoreSharedPrefs$auth_release(StoreModule instance,
      Application context) {
    // A null from the module throws here, before the value can reach any consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideMetaStoreSharedPrefs$auth_release(context));
  }
}
