/*
 * Registers PayoutDetailViewModel for Hilt's view-model lookup with two modules. BindsModule puts
 * the view model into a string-keyed map of ViewModel bindings. KeyModule adds the same key to a
 * key set.
 */
package com.lorroza.android.payments.ui.payout.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PayoutDetailViewModel_HiltModules {
  private PayoutDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must be the same string that KeyModule returns, or the map entry and the key
     * set stop matching.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.payments.ui.payout.detail.PayoutDetailViewModel")
    public abstract ViewModel binds(PayoutDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.payments.ui.payout.detail.PayoutDetailViewModel";
    }
  }
}
