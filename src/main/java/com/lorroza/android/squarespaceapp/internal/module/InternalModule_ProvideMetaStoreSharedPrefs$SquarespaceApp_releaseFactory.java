/*
 * Supplies the SharedPreferences returned by
 * InternalModule.provideMetaStoreSharedPrefs$SquarespaceApp_release for the Application from its
 * Provider. get() resolves the Application on each request and forwards it through the static
 * helper, so nothing is cached in this class.
 */
package com.lorroza.android.squarespaceapp.internal.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvideMetaStoreSharedPrefs$SquarespaceApp_releaseFactory implements Factory<SharedPreferences> {
  private final InternalModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Both arguments are stored unchecked; a null module only fails later, when get() calls through
   * it.
   */
  public InternalModule_ProvideMetaStoreSharedPrefs$SquarespaceApp_releaseFactory(
      InternalModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The module is passed explicitly because the static helper has no access to instance fields.
    return provideMetaStoreSharedPrefs$SquarespaceApp_release(module, applicationProvider.get());
  }

  public static InternalModule_ProvideMetaStoreSharedPrefs$SquarespaceApp_releaseFactory create(
      InternalModule module, Provider<Application> applicationProvider) {
    return new InternalModule_ProvideMetaStoreSharedPrefs$SquarespaceApp_releaseFactory(module, applicationProvider);
  }

  public static SharedPreferences provideMetaStoreSharedPrefs$SquarespaceApp_release(
      InternalModule instance, Application application) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMetaStoreSharedPrefs$SquarespaceApp_release(application));
  }
}
