/*
 * Supplies a SharedPreferences instance to Dagger from the app preferences module. Each get() call
 * takes an Application from the injected provider and passes it to the module's
 * provideLifetimeSharedPrefs. Nothing is cached here, so each call reaches the module again.
 * create() and the static helper let component code either build the factory or run the provision
 * directly.
 */
package com.lorroza.android.commerce.di.module.common.persistence.keyed.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppPreferencesModule_ProvideLifetimeSharedPrefsFactory implements Factory<SharedPreferences> {
  private final AppPreferencesModule module;

  private final Provider<Application> analyticsApplicationProvider;

  public AppPreferencesModule_ProvideLifetimeSharedPrefsFactory(AppPreferencesModule module,
      Provider<Application> analyticsApplicationProvider) {
    this.module = module;
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application provider is resolved on every call, not once at construction.
    return provideLifetimeSharedPrefs(module, analyticsApplicationProvider.get());
  }

  public static AppPreferencesModule_ProvideLifetimeSharedPrefsFactory create(
      AppPreferencesModule module, Provider<Application> analyticsApplicationProvider) {
    return new AppPreferencesModule_ProvideLifetimeSharedPrefsFactory(module, analyticsApplicationProvider);
  }

  public static SharedPreferences provideLifetimeSharedPrefs(AppPreferencesModule instance,
      Application analyticsApplication) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideLifetimeSharedPrefs(analyticsApplication));
  }
}
