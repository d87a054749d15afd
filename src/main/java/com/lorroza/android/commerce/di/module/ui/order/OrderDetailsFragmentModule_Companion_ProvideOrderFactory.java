/*
 * Supplies a String to Dagger, taken from the order-details module companion's provideOrder. The
 * value is computed from the Fragment supplied by the provider. The static provideOrder rejects a
 * null result with an exception.
 */
package com.lorroza.android.commerce.di.module.ui.order;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDetailsFragmentModule_Companion_ProvideOrderFactory implements Factory<String> {
  private final Provider<Fragment> fragmentProvider;

  public OrderDetailsFragmentModule_Companion_ProvideOrderFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // Nothing is cached, so each injection reads the value from the Fragment again.
    return provideOrder(fragmentProvider.get());
  }

  public static OrderDetailsFragmentModule_Companion_ProvideOrderFactory create(
      Provider<Fragment> fragmentProvider) {
    return new OrderDetailsFragmentModule_Companion_ProvideOrderFactory(fragmentProvider);
  }

  public static String provideOrder(Fragment fragment) {
    // A null String from the companion throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(OrderDetailsFragmentModule.Companion.provideOrder(fragment));
  }
}
