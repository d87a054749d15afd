/*
 * Dagger factory for ShippingMapper: get asks the StringResolver provider for a resolver on each
 * call and passes it to the package-private constructor, so each call builds a new mapper.
 */
package com.lorroza.android.commerce.ui.viewmodel.shipping;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingMapper_Factory implements Factory<ShippingMapper> {
  private final Provider<StringResolver> stringResolverProvider;

  public ShippingMapper_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public ShippingMapper get() {
    return newInstance(stringResolverProvider.get());
  }

  public static ShippingMapper_Factory create(Provider<StringResolver> stringResolverProvider) {
    return new ShippingMapper_Factory(stringResolverProvider);
  }

  /**
   * This can reach the package-private constructor because the factory sits in the same package.
   */
  public static ShippingMapper newInstance(StringResolver stringResolver) {
    return new ShippingMapper(stringResolver);
  }
}
