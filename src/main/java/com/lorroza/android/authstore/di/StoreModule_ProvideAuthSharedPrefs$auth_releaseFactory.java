/*
 * Supplies a SharedPreferences binding by passing the Application from its provider to
 * StoreModule.provideAuthSharedPrefs$auth_release each time get runs. The static helper lets
 * callers reach the same path without a factory object and routes the result through Dagger's null
 * check.
 */
package com.lorroza.android.authstore.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideAuthSharedPrefs$auth_releaseFactory implements Factory<SharedPreferences> {
  private final StoreModule module;

  private final Provider<Application> applicationProvider;

  public StoreModule_ProvideAuthSharedPrefs$auth_releaseFactory(StoreModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application and the module call are repeated on every get; whether the same
    // SharedPreferences comes back is up to the module method.
    return provideAuthSharedPrefs$auth_release(module, applicationProvider.get());
  }

  public static StoreModule_ProvideAuthSharedPrefs$auth_releaseFactory create(StoreModule module,
      Provider<Application> applicationProvider) {
    return new StoreModule_ProvideAuthSharedPrefs$auth_releaseFactory(module, applicationProvider);
  }

  public static SharedPreferences provideAuthSharedPrefs$auth_release(StoreModule instance,
      Application context) {
    // checkNotNullFromProvides throws if the module method returns null, so the failure surfaces
    // at injection time and not later as a null dereference in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthSharedPrefs$auth_release(context));
  }
}
