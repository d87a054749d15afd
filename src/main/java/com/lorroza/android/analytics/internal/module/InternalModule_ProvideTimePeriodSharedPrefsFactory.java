/*
 * Provides the time-period SharedPreferences for injection. get() resolves the Application, then
 * the static helper asks InternalModule.INSTANCE for the preferences. The module alone decides
 * which file is opened.
 */
package com.lorroza.android.analytics.internal.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvideTimePeriodSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Application> analyticsApplicationProvider;

  public InternalModule_ProvideTimePeriodSharedPrefsFactory(Provider<Application> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    return provideTimePeriodSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvideTimePeriodSharedPrefsFactory create(Provider<Application> analyticsApplicationProvider) {  
    return new InternalModule_ProvideTimePeriodSharedPrefsFactory(analyticsApplicationProvider);
  }


  public static SharedPreferences provideTimePeriodSharedPrefs(
      Application analyticsApplication) {  
    // Throws NullPointerException on a null module result, so injected preferences are always
    // non-null.
    return Preconditions.checkNotNullFromProvides(InternalModule.INSTANCE.provideTimePeriodSharedPrefs(analyticsApplication));
  }
}
