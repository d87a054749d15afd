/*
 * Provides the SharedPreferences for analytics push settings to injection. get() resolves the
 * Application, then the static helper asks InternalModule.INSTANCE for the preferences. Nothing is
 * cached, so repeated get() calls each go back to the provider and the module.
 */
package com.lorroza.android.analytics.internal.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvidesAnalyticsPushSettingsSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Application> analyticsApplicationProvider;

  public InternalModule_ProvidesAnalyticsPushSettingsSharedPrefsFactory(Provider<Application> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    return providesAnalyticsPushSettingsSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvidesAnalyticsPushSettingsSharedPrefsFactory create(Provider<Application> analyticsApplicationProvider) {  
    return new InternalModule_ProvidesAnalyticsPushSettingsSharedPrefsFactory(analyticsApplicationProvider);
  }


  public static SharedPreferences providesAnalyticsPushSettingsSharedPrefs(
      Application analyticsApplication) {  
    // A null module result fails here with NullPointerException instead of surfacing later in code
    // that reads push settings.
    return Preconditions.checkNotNullFromProvides(InternalModule.INSTANCE.providesAnalyticsPushSettingsSharedPrefs(analyticsApplication));
  }
}
