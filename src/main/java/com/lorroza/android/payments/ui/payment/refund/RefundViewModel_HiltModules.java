/*
 * Registers RefundViewModel with Hilt's view model lookup. BindsModule maps its fully qualified
 * class name to the instance in the ViewModel map, and KeyModule adds the same name to the key
 * set. Both literals must stay identical for the key to find its map entry.
 */
package com.lorroza.android.payments.ui.payment.refund;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RefundViewModel_HiltModules {
  private RefundViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.payments.ui.payment.refund.RefundViewModel")
    public abstract ViewModel binds(RefundViewModel vm);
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
      return "com.lorroza.android.payments.ui.payment.refund.RefundViewModel";
    }
  }
}
