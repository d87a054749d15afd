/*
 * Supplies the anomaly-report SharedPreferences for injection. get() fetches the Application from
 * its provider and passes it to providesAnomalyReportSharedPrefs, which delegates to
 * InternalModule.INSTANCE. No instance is held between calls.
 */
package com.lorroza.android.analytics.internal.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvidesAnomalyReportSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Application> analyticsApplicationProvider;

  public InternalModule_ProvidesAnomalyReportSharedPrefsFactory(Provider<Application> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    return providesAnomalyReportSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvidesAnomalyReportSharedPrefsFactory create(Provider<Application> analyticsApplicationProvider) {  
    return new InternalModule_ProvidesAnomalyReportSharedPrefsFactory(analyticsApplicationProvider);
  }


  public static SharedPreferences providesAnomalyReportSharedPrefs(
      Application analyticsApplication) {  
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // injected preferences are never null.
    return Preconditions.checkNotNullFromProvides(InternalModule.INSTANCE.providesAnomalyReportSharedPrefs(analyticsApplication));
  }
}
