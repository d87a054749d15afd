/*
 * Supplies a SharedPreferences instance to Dagger through the module's provideSessionSharedPrefs.
 * Each get() call fetches the Application from its provider and hands it to the module. No result
 * is cached in this class. create() builds the factory, and the static method lets component code
 * call the provision directly.
 */
package com.lorroza.android.commerce.di.module.common.persistence.keyed.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppPreferencesModule_ProvideSessionSharedPrefsFactory implements Factory<SharedPreferences> {
  private final AppPreferencesModule module;

  private final Provider<Application> analyticsApplicationProvider;

  public AppPreferencesModule_ProvideSessionSharedPrefsFactory(AppPreferencesModule module,
      Provider<Application> analyticsApplicationProvider) {
    this.module = module;
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Both the provider and the module method are invoked again on each call.
    return provideSessionSharedPrefs(module, analyticsApplicationProvider.get());
  }

  public static AppPreferencesModule_ProvideSessionSharedPrefsFactory create(
      AppPreferencesModule module, Provider<Application> analyticsApplicationProvider) {
    return new AppPreferencesModule_ProvideSessionSharedPrefsFactory(module, analyticsApplicationProvider);
  }

  public static SharedPreferences provideSessionSharedPrefs(AppPreferencesModule instance,
      Application analyticsApplication) {
    // A null from the module method is turned into an exception here, not returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionSharedPrefs(analyticsApplication));
  }
}
