/*
 * Dagger factory for OrderDateHelper, built from a single StringResolver provider. create stores
 * that provider, and every get resolves it and returns a newly constructed helper through
 * newInstance.
 */
package com.lorroza.android.commerce.ui.conversion;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDateHelper_Factory implements Factory<OrderDateHelper> {
  private final Provider<StringResolver> stringResolverProvider;

  public OrderDateHelper_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public OrderDateHelper get() {
    return newInstance(stringResolverProvider.get());
  }

  public static OrderDateHelper_Factory create(Provider<StringResolver> stringResolverProvider) {
    return new OrderDateHelper_Factory(stringResolverProvider);
  }

  /**
   * Usable directly, for example in tests, with any StringResolver instance.
   */
  public static OrderDateHelper newInstance(StringResolver stringResolver) {
    return new OrderDateHelper(stringResolver);
  }
}
