/*
 * Supplies the activity-log SharedPreferences for injection. get() resolves the Application from
 * its provider and hands it to the static helper, which calls InternalModule.INSTANCE. The module,
 * not this class, picks the preferences file returned.
 */
package com.lorroza.android.analytics.internal.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvidesActivityLogSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Application> analyticsApplicationProvider;

  public InternalModule_ProvidesActivityLogSharedPrefsFactory(Provider<Application> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    return providesActivityLogSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvidesActivityLogSharedPrefsFactory create(Provider<Application> analyticsApplicationProvider) {  
    return new InternalModule_ProvidesActivityLogSharedPrefsFactory(analyticsApplicationProvider);
  }


  public static SharedPreferences providesActivityLogSharedPrefs(
      Application analyticsApplication) {  
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so no null
    // preferences object is injected.
    return Preconditions.checkNotNullFromProvides(InternalModule.INSTANCE.providesActivityLogSharedPrefs(analyticsApplication));
  }
}
