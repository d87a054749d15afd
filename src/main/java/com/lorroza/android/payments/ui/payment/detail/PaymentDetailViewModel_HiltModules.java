/*
 * Registers PaymentDetailViewModel with Hilt's view model map. KeyModule adds the fully qualified
 * class name into the HiltViewModelMap key set, and BindsModule puts the view model into the
 * ViewModel map under that same string. Both modules must use matching keys, so renaming or moving
 * the class means updating both strings.
 */
package com.lorroza.android.payments.ui.payment.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentDetailViewModel_HiltModules {
  private PaymentDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds() below.
      return "com.lorroza.android.payments.ui.payment.detail.PaymentDetailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.payments.ui.payment.detail.PaymentDetailViewModel")
    public abstract ViewModel binds(PaymentDetailViewModel vm);
  }
}
