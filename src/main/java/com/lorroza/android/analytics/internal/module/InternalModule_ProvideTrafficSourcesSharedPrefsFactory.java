/*
 * Provides the traffic-sources SharedPreferences for injection. get() resolves the Application and
 * passes it through provideTrafficSourcesSharedPrefs to InternalModule.INSTANCE. Each get() call
 * reaches the module again, because no result is stored here.
 */
package com.lorroza.android.analytics.internal.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvideTrafficSourcesSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Application> analyticsApplicationProvider;

  public InternalModule_ProvideTrafficSourcesSharedPrefsFactory(Provider<Application> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    return provideTrafficSourcesSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvideTrafficSourcesSharedPrefsFactory create(Provider<Application> analyticsApplicationProvider) {  
    return new InternalModule_ProvideTrafficSourcesSharedPrefsFactory(analyticsApplicationProvider);
  }


  public static SharedPreferences provideTrafficSourcesSharedPrefs(
      Application analyticsApplication) {  
    // A null from the module is rejected with NullPointerException at this point, so dependents
    // always receive preferences.
    return Preconditions.checkNotNullFromProvides(InternalModule.INSTANCE.provideTrafficSourcesSharedPrefs(analyticsApplication));
  }
}
