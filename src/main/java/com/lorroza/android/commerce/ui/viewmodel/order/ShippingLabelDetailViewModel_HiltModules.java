/*
 * Makes ShippingLabelDetailViewModel findable by Hilt's view model lookup. BindsModule binds the
 * view model as a ViewModel into a map keyed by its fully qualified class name, and KeyModule puts
 * the same name into a key set. Both strings have to match exactly for the key set entry to reach
 * the map binding.
 */
package com.lorroza.android.commerce.ui.viewmodel.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShippingLabelDetailViewModel_HiltModules {
  private ShippingLabelDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.ui.viewmodel.order.ShippingLabelDetailViewModel")
    public abstract ViewModel binds(ShippingLabelDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.ui.viewmodel.order.ShippingLabelDetailViewModel";
    }
  }
}
