/*
 * Builds an order activity mapper from a string resolver supplied by a Dagger provider. get reads
 * the provider on every call and passes the result to newInstance, so each call returns a new
 * mapper; create and newInstance build the factory or the mapper directly.
 */
package com.lorroza.android.commerce.ui.conversion;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderActivityMapper_Factory implements Factory<OrderActivityMapper> {
  private final Provider<StringResolver> stringResolverProvider;

  public OrderActivityMapper_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public OrderActivityMapper get() {
    return newInstance(stringResolverProvider.get());
  }

  public static OrderActivityMapper_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new OrderActivityMapper_Factory(stringResolverProvider);
  }

  public static OrderActivityMapper newInstance(StringResolver stringResolver) {
    return new OrderActivityMapper(stringResolver);
  }
}
