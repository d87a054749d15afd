/*
 * Supplies the SharedPreferences returned by
 * InternalModule.provideAuthSharedPrefs$SquarespaceApp_release for the Application taken from its
 * Provider. get() resolves the Application and delegates through the static helper, and the
 * factory keeps no SharedPreferences of its own.
 */
package com.lorroza.android.squarespaceapp.internal.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvideAuthSharedPrefs$SquarespaceApp_releaseFactory implements Factory<SharedPreferences> {
  private final InternalModule module;

  private final Provider<Application> applicationProvider;

  public InternalModule_ProvideAuthSharedPrefs$SquarespaceApp_releaseFactory(InternalModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is fetched on each call rather than at construction, so the factory can be
    // created before an Application is available.
    return provideAuthSharedPrefs$SquarespaceApp_release(module, applicationProvider.get());
  }

  public static InternalModule_ProvideAuthSharedPrefs$SquarespaceApp_releaseFactory create(
      InternalModule module, Provider<Application> applicationProvider) {
    return new InternalModule_ProvideAuthSharedPrefs$SquarespaceApp_releaseFactory(module, applicationProvider);
  }

  public static SharedPreferences provideAuthSharedPrefs$SquarespaceApp_release(
      InternalModule instance, Application application) {
    // A null from the module method becomes a NullPointerException from checkNotNullFromProvides
    // instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthSharedPrefs$SquarespaceApp_release(application));
  }
}
