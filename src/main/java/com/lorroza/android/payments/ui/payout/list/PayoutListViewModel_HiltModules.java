/*
 * Makes PayoutListViewModel findable by Hilt's view-model lookup. BindsModule adds it to a
 * string-keyed ViewModel map. KeyModule contributes the matching key to a key set.
 */
package com.lorroza.android.payments.ui.payout.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PayoutListViewModel_HiltModules {
  private PayoutListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must match KeyModule's return value exactly, so that the map and the key set
     * agree.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.payments.ui.payout.list.PayoutListViewModel")
    public abstract ViewModel binds(PayoutListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.payments.ui.payout.list.PayoutListViewModel";
    }
  }
}
