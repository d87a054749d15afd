/*
 * Builds OrderItemsFactory objects that need a StringResolver. create() wraps the given Provider
 * in a new wrapper each time it is called. get() then asks that Provider for a resolver and passes
 * it to the constructor, giving a new object per call.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderItemsFactory_Factory implements Factory<OrderItemsFactory> {
  private final Provider<StringResolver> stringResolverProvider;

  public OrderItemsFactory_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public OrderItemsFactory get() {
    // The resolver is fetched at each get() rather than once at construction. The Provider's own
    // scoping therefore decides whether instances share one resolver.
    return newInstance(stringResolverProvider.get());
  }

  public static OrderItemsFactory_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new OrderItemsFactory_Factory(stringResolverProvider);
  }

  public static OrderItemsFactory newInstance(StringResolver stringResolver) {
    return new OrderItemsFactory(stringResolver);
  }
}
