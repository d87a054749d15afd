/*
 * Provides the commerce-overview SharedPreferences for injection. get() resolves the Application
 * and forwards it through the static helper to InternalModule.INSTANCE, which chooses the
 * preferences to return. Nothing is cached here, so every get() call asks the module again.
 */
package com.lorroza.android.analytics.internal.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvideCommerceOverviewSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Application> analyticsApplicationProvider;

  public InternalModule_ProvideCommerceOverviewSharedPrefsFactory(Provider<Application> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    return provideCommerceOverviewSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvideCommerceOverviewSharedPrefsFactory create(Provider<Application> analyticsApplicationProvider) {  
    return new InternalModule_ProvideCommerceOverviewSharedPrefsFactory(analyticsApplicationProvider);
  }


  public static SharedPreferences provideCommerceOverviewSharedPrefs(
      Application analyticsApplication) {  
    // A null result from the module fails immediately with NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(InternalModule.INSTANCE.provideCommerceOverviewSharedPrefs(analyticsApplication));
  }
}
