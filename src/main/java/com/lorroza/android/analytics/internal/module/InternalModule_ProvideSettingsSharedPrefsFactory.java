/*
 * Supplies the settings SharedPreferences for injection. get() resolves the Application from its
 * provider and hands it to provideSettingsSharedPrefs, which calls InternalModule.INSTANCE.
 * Nothing is kept between calls.
 */
package com.lorroza.android.analytics.internal.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvideSettingsSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Application> analyticsApplicationProvider;

  public InternalModule_ProvideSettingsSharedPrefsFactory(Provider<Application> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    return provideSettingsSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvideSettingsSharedPrefsFactory create(Provider<Application> analyticsApplicationProvider) {  
    return new InternalModule_ProvideSettingsSharedPrefsFactory(analyticsApplicationProvider);
  }


  public static SharedPreferences provideSettingsSharedPrefs(
      Application analyticsApplication) {  
    // The module result is checked for null; a null throws NullPointerException instead of
    // reaching the classes that depend on these settings.
    return Preconditions.checkNotNullFromProvides(InternalModule.INSTANCE.provideSettingsSharedPrefs(analyticsApplication));
  }
}
