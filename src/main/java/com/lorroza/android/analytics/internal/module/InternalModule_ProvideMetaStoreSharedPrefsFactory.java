/*
 * Supplies the meta-store SharedPreferences for injection. get() resolves the Application from its
 * provider and hands it to the static helper. That helper calls InternalModule.INSTANCE and checks
 * the result for null.
 */
package com.lorroza.android.analytics.internal.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvideMetaStoreSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Application> analyticsApplicationProvider;

  public InternalModule_ProvideMetaStoreSharedPrefsFactory(Provider<Application> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    // The Application is looked up on each call rather than at construction.
    return provideMetaStoreSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvideMetaStoreSharedPrefsFactory create(Provider<Application> analyticsApplicationProvider) {  
    return new InternalModule_ProvideMetaStoreSharedPrefsFactory(analyticsApplicationProvider);
  }


  public static SharedPreferences provideMetaStoreSharedPrefs(
      Application analyticsApplication) {  
    // Throws NullPointerException if the module's result is null, so dependents always get usable
    // preferences.
    return Preconditions.checkNotNullFromProvides(InternalModule.INSTANCE.provideMetaStoreSharedPrefs(analyticsApplication));
  }
}
