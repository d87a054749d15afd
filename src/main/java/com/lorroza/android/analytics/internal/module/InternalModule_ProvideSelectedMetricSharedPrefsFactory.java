/*
 * Provides the selected-metric SharedPreferences for injection. get() resolves the Application and
 * delegates through the static helper to InternalModule.INSTANCE. Because nothing is stored, each
 * get() call yields whatever the module returns at that moment.
 */
package com.lorroza.android.analytics.internal.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvideSelectedMetricSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Application> analyticsApplicationProvider;

  public InternalModule_ProvideSelectedMetricSharedPrefsFactory(Provider<Application> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    return provideSelectedMetricSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvideSelectedMetricSharedPrefsFactory create(Provider<Application> analyticsApplicationProvider) {  
    return new InternalModule_ProvideSelectedMetricSharedPrefsFactory(analyticsApplicationProvider);
  }


  public static SharedPreferences provideSelectedMetricSharedPrefs(
      Application analyticsApplication) {  
    // checkNotNullFromProvides throws NullPointerException when the module returns null, stopping
    // a null from being injected.
    return Preconditions.checkNotNullFromProvides(InternalModule.INSTANCE.provideSelectedMetricSharedPrefs(analyticsApplication));
  }
}
