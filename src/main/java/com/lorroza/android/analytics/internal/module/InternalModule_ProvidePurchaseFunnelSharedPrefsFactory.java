/*
 * Supplies the purchase-funnel SharedPreferences for injection. get() fetches the Application from
 * its provider and forwards it through the static helper to InternalModule.INSTANCE. The choice of
 * preferences file lives in the module, not here.
 */
package com.lorroza.android.analytics.internal.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvidePurchaseFunnelSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Application> analyticsApplicationProvider;

  public InternalModule_ProvidePurchaseFunnelSharedPrefsFactory(Provider<Application> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    return providePurchaseFunnelSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvidePurchaseFunnelSharedPrefsFactory create(Provider<Application> analyticsApplicationProvider) {  
    return new InternalModule_ProvidePurchaseFunnelSharedPrefsFactory(analyticsApplicationProvider);
  }


  public static SharedPreferences providePurchaseFunnelSharedPrefs(
      Application analyticsApplication) {  
    // A null from the module raises NullPointerException here, so the injected value is guaranteed
    // non-null.
    return Preconditions.checkNotNullFromProvides(InternalModule.INSTANCE.providePurchaseFunnelSharedPrefs(analyticsApplication));
  }
}
