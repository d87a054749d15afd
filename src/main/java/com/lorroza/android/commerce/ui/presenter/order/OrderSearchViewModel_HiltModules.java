/*
 * Registers OrderSearchViewModel with Hilt's view-model map. BindsModule puts the view model into
 * the ViewModel map under its fully qualified class name, and KeyModule adds the same string to
 * the key set. Both literals are tied to the class name, so renaming or moving the class means
 * updating both.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderSearchViewModel_HiltModules {
  /**
   * The private constructor keeps this class as a holder for the two nested modules only.
   */
  private OrderSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.ui.presenter.order.OrderSearchViewModel")
    public abstract ViewModel binds(OrderSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.ui.presenter.order.OrderSearchViewModel";
    }
  }
}
