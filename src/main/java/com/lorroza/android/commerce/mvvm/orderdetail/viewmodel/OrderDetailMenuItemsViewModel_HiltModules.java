/*
 * Adds OrderDetailMenuItemsViewModel to Hilt's view-model registry in two parts. KeyModule
 * contributes the class's fully qualified name to the @HiltViewModelMap.KeySet set. BindsModule
 * puts the view model into the @HiltViewModelMap map as a ViewModel under that same name. The
 * outer class has a private constructor and only holds the two modules.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderDetailMenuItemsViewModel_HiltModules {
  private OrderDetailMenuItemsViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to equal the @StringKey value on binds below; both are this view model's fully
      // qualified class name.
      return "com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.OrderDetailMenuItemsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.OrderDetailMenuItemsViewModel")
    public abstract ViewModel binds(OrderDetailMenuItemsViewModel vm);
  }
}
