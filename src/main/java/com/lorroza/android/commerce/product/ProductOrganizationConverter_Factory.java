/*
 * Dagger factory for ProductOrganizationConverter, whose sole dependency is a string resolver held
 * as a provider. get() resolves that provider at call time and delegates to newInstance(), which
 * constructs a new converter on each call.
 */
package com.lorroza.android.commerce.product;

import com.lorroza.android.resolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductOrganizationConverter_Factory implements Factory<ProductOrganizationConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public ProductOrganizationConverter_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public ProductOrganizationConverter get() {
    return newInstance(stringResolverProvider.get());
  }

  public static ProductOrganizationConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    // Makes a new factory on each create() call, unlike the no-dependency factories, which share
    // one instance.
    return new ProductOrganizationConverter_Factory(stringResolverProvider);
  }

  public static ProductOrganizationConverter newInstance(StringResolver stringResolver) {
    return new ProductOrganizationConverter(stringResolver);
  }
}
