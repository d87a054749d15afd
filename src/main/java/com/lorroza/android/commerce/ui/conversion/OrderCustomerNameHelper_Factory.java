/*
 * Dagger factory for OrderCustomerNameHelper, whose only dependency is a StringResolver. create
 * wraps the provider, and get resolves it and builds a new helper on each call.
 */
package com.lorroza.android.commerce.ui.conversion;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCustomerNameHelper_Factory implements Factory<OrderCustomerNameHelper> {
  private final Provider<StringResolver> stringResolverProvider;

  public OrderCustomerNameHelper_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public OrderCustomerNameHelper get() {
    // The resolver is fetched per call, so a scoped or unscoped binding decides whether helpers
    // share one resolver.
    return newInstance(stringResolverProvider.get());
  }

  public static OrderCustomerNameHelper_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new OrderCustomerNameHelper_Factory(stringResolverProvider);
  }

  public static OrderCustomerNameHelper newInstance(StringResolver stringResolver) {
    return new OrderCustomerNameHelper(stringResolver);
  }
}
