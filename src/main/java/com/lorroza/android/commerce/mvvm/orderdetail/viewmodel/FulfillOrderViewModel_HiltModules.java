/*
 * Registers FulfillOrderViewModel with Hilt's view-model lookup through two Dagger modules.
 * KeyModule adds the class's fully qualified name to the @HiltViewModelMap.KeySet string set.
 * BindsModule maps that same name to the view model as a ViewModel. Both use an identical string
 * literal as the key.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FulfillOrderViewModel_HiltModules {
  private FulfillOrderViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the @StringKey below; both name this view model's class.
      return "com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.FulfillOrderViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.FulfillOrderViewModel")
    public abstract ViewModel binds(FulfillOrderViewModel vm);
  }
}
