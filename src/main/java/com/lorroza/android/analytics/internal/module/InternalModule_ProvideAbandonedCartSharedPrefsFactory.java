/*
 * Supplies the SharedPreferences that InternalModule returns for abandoned-cart data. get()
 * resolves the Application from its provider and passes it to the static helper, which calls
 * InternalModule.INSTANCE. Which preferences file is opened is decided inside that module.
 */
package com.lorroza.android.analytics.internal.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvideAbandonedCartSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Application> analyticsApplicationProvider;

  public InternalModule_ProvideAbandonedCartSharedPrefsFactory(Provider<Application> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    return provideAbandonedCartSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvideAbandonedCartSharedPrefsFactory create(Provider<Application> analyticsApplicationProvider) {  
    return new InternalModule_ProvideAbandonedCartSharedPrefsFactory(analyticsApplicationProvider);
  }


  public static SharedPreferences provideAbandonedCartSharedPrefs(
      Application analyticsApplication) {  
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so injected
    // preferences are never null.
    return Preconditions.checkNotNullFromProvides(InternalModule.INSTANCE.provideAbandonedCartSharedPrefs(analyticsApplication));
  }
}
