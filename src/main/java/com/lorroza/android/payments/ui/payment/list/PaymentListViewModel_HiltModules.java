/*
 * Registers PaymentListViewModel for Hilt's view model lookup. BindsModule contributes the
 * instance to the ViewModel map under its fully qualified class name, and KeyModule adds that name
 * to the key set. Both literals must match exactly so the key and the map entry refer to the same
 * view model.
 */
package com.lorroza.android.payments.ui.payment.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentListViewModel_HiltModules {
  private PaymentListViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.payments.ui.payment.list.PaymentListViewModel")
    public abstract ViewModel binds(PaymentListViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.payments.ui.payment.list.PaymentListViewModel";
    }
  }
}
