/*
 * Registers AccountBalanceSummaryViewModel with Hilt's view model map through two Dagger modules.
 * KeyModule adds the class name into the key set marked by HiltViewModelMap.KeySet. BindsModule
 * binds the view model as a ViewModel into a map under the same string key. The two strings must
 * stay identical for the key and the binding to line up.
 */
package com.lorroza.android.payments.ui.payment.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountBalanceSummaryViewModel_HiltModules {
  private AccountBalanceSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.payments.ui.payment.account.AccountBalanceSummaryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction logic. The instance comes from whatever binding supplies
     * AccountBalanceSummaryViewModel, such as AccountBalanceSummaryViewModel_Factory.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.payments.ui.payment.account.AccountBalanceSummaryViewModel")
    public abstract ViewModel binds(AccountBalanceSummaryViewModel vm);
  }
}
