/*
 * Registers OrderHistoryViewModel with Hilt's view model lookup. BindsModule puts the instance
 * into a ViewModel map keyed by the fully qualified class name, and KeyModule adds that same name
 * to a key set.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderHistoryViewModel_HiltModules {
  private OrderHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.OrderHistoryViewModel")
    public abstract ViewModel binds(OrderHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.OrderHistoryViewModel";
    }
  }
}
