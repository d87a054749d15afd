/*
 * Registers PaymentSettingsViewModel with Hilt's view model lookup. One module binds the instance
 * into a map keyed by its class name, and the other adds that same name to a key set.
 */
package com.lorroza.android.commerce.pos.settings.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentSettingsViewModel_HiltModules {
  private PaymentSettingsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected PaymentSettingsViewModel to the ViewModel multibinding map under its fully
     * qualified class name. This key has to equal the string from KeyModule.provide.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.pos.settings.payment.PaymentSettingsViewModel")
    public abstract ViewModel binds(PaymentSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to Hilt's key set of available view models. It must stay identical to
     * the map key above, or the two registrations will not line up.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.pos.settings.payment.PaymentSettingsViewModel";
    }
  }
}
