/*
 * Yields a SharedPreferences binding from StoreModule.provideGeneralStoreSharedPrefs$auth_release,
 * using an Application looked up from its provider on each get call. The static helper takes the
 * module and Application directly and rejects a null result through Dagger's check.
 */
package com.lorroza.android.authstore.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideGeneralStoreSharedPrefs$auth_releaseFactory implements Factory<SharedPreferences> {
  private final StoreModule module;

  private final Provider<Application> applicationProvider;

  public StoreModule_ProvideGeneralStoreSharedPrefs$auth_releaseFactory(StoreModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here: each get repeats the Application lookup and the module call, so any
    // reuse of one preferences file depends on the module.
    return provideGeneralStoreSharedPrefs$auth_release(module, applicationProvider.get());
  }

  public static StoreModule_ProvideGeneralStoreSharedPrefs$auth_releaseFactory create(
      StoreModule module, Provider<Application> applicationProvider) {
    return new StoreModule_ProvideGeneralStoreSharedPrefs$auth_releaseFactory(module, applicationProvider);
  }

  public static SharedPreferences provideGeneralStoreSharedPrefs$auth_release(StoreModule instance,
      Application context) {
    // A null from the module method becomes an exception here, so consumers of this binding can
    // rely on a non-null SharedPreferences.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralStoreSharedPrefs$auth_release(context));
  }
}
