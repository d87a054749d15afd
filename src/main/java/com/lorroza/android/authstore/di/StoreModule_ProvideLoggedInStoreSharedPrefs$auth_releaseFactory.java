/*
 * Obtains a SharedPreferences binding from
 * StoreModule.provideLoggedInStoreSharedPrefs$auth_release, feeding it the Application from a
 * provider on every get call. Both get and the static helper end in the same null-checked module
 * call, so either route behaves the same.
 */
package com.lorroza.android.authstore.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideLoggedInStoreSharedPrefs$auth_releaseFactory implements Factory<SharedPreferences> {
  private final StoreModule module;

  private final Provider<Application> applicationProvider;

  public StoreModule_ProvideLoggedInStoreSharedPrefs$auth_releaseFactory(StoreModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call asks the provider for the Application again and invokes the module again; this
    // class holds no instance of its own between calls.
    return provideLoggedInStoreSharedPrefs$auth_release(module, applicationProvider.get());
  }

  public static StoreModule_ProvideLoggedInStoreSharedPrefs$auth_releaseFactory create(
      StoreModule module, Provider<Application> applicationProvider) {
    return new StoreModule_ProvideLoggedInStoreSharedPrefs$auth_releaseFactory(module, applicationProvider);
  }

  public static SharedPreferences provideLoggedInStoreSharedPrefs$auth_release(StoreModule instance,
      Application context) {
    // Dagger's checkNotNullFromProvides throws on a null return, so a module that fails to open
    // its preferences is reported at injection time instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggedInStoreSharedPrefs$auth_release(context));
  }
}
