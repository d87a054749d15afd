/*
 * Creates OrderSummaryFactory objects that take a StringResolver. The resolver arrives through the
 * Provider stored at construction. Each get() asks the Provider for one and passes it to
 * newInstance(), which calls the constructor. create() builds a new wrapper every call.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSummaryFactory_Factory implements Factory<OrderSummaryFactory> {
  private final Provider<StringResolver> stringResolverProvider;

  public OrderSummaryFactory_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public OrderSummaryFactory get() {
    // The resolver is requested here rather than in the constructor, so creating this wrapper does
    // not build a StringResolver.
    return newInstance(stringResolverProvider.get());
  }

  public static OrderSummaryFactory_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new OrderSummaryFactory_Factory(stringResolverProvider);
  }

  public static OrderSummaryFactory newInstance(StringResolver stringResolver) {
    return new OrderSummaryFactory(stringResolver);
  }
}
