/*
 * Registers OrderListViewModel with Hilt's view model lookup through two modules. BindsModule adds
 * the view model to a map of ViewModel bindings keyed by its fully qualified class name. KeyModule
 * contributes that same name to a key set, so the two strings must stay identical.
 */
package com.lorroza.android.commerce.ui.viewmodel.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderListViewModel_HiltModules {
  private OrderListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.ui.viewmodel.order.OrderListViewModel")
    public abstract ViewModel binds(OrderListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.ui.viewmodel.order.OrderListViewModel";
    }
  }
}
