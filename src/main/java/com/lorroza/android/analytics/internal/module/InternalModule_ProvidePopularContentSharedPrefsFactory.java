/*
 * Provides the popular-content SharedPreferences for injection. get() resolves the Application and
 * passes it to providePopularContentSharedPrefs, which calls InternalModule.INSTANCE. No instance
 * is held, so repeated get() calls each repeat the module call.
 */
package com.lorroza.android.analytics.internal.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvidePopularContentSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Application> analyticsApplicationProvider;

  public InternalModule_ProvidePopularContentSharedPrefsFactory(Provider<Application> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    return providePopularContentSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvidePopularContentSharedPrefsFactory create(Provider<Application> analyticsApplicationProvider) {  
    return new InternalModule_ProvidePopularContentSharedPrefsFactory(analyticsApplicationProvider);
  }


  public static SharedPreferences providePopularContentSharedPrefs(
      Application analyticsApplication) {  
    // checkNotNullFromProvides converts a null module result into a NullPointerException at this
    // point instead of deferring the failure to callers.
    return Preconditions.checkNotNullFromProvides(InternalModule.INSTANCE.providePopularContentSharedPrefs(analyticsApplication));
  }
}
