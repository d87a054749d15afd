/*
 * Supplies the traffic-overview SharedPreferences for injection. get() fetches the Application
 * from its provider and forwards it to the static helper, which delegates to
 * InternalModule.INSTANCE. There is no caching, so every get() call repeats the lookup.
 */
package com.lorroza.android.analytics.internal.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvideTrafficOverviewSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Application> analyticsApplicationProvider;

  public InternalModule_ProvideTrafficOverviewSharedPrefsFactory(Provider<Application> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    return provideTrafficOverviewSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvideTrafficOverviewSharedPrefsFactory create(Provider<Application> analyticsApplicationProvider) {  
    return new InternalModule_ProvideTrafficOverviewSharedPrefsFactory(analyticsApplicationProvider);
  }


  public static SharedPreferences provideTrafficOverviewSharedPrefs(
      Application analyticsApplication) {  
    // checkNotNullFromProvides fails fast with NullPointerException if the module hands back null,
    // rather than letting null reach dependents.
    return Preconditions.checkNotNullFromProvides(InternalModule.INSTANCE.provideTrafficOverviewSharedPrefs(analyticsApplication));
  }
}
