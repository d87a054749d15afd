/*
 * Builds ProductDetailsVisibilityFormatter objects. get reads the StringResolver provider and
 * hands the result to newInstance, which calls the formatter's constructor.
 */
package com.lorroza.android.inventory.legacy.product.details.ui.formatting;

import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsVisibilityFormatter_Factory implements Factory<ProductDetailsVisibilityFormatter> {
  private final Provider<StringResolver> stringResolverProvider;

  public ProductDetailsVisibilityFormatter_Factory(
      Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  /**
   * Each call creates a new formatter, because newInstance always uses new, and the provider is
   * read again on every call.
   */
  @Override
  public ProductDetailsVisibilityFormatter get() {
    return newInstance(stringResolverProvider.get());
  }

  public static ProductDetailsVisibilityFormatter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new ProductDetailsVisibilityFormatter_Factory(stringResolverProvider);
  }

  public static ProductDetailsVisibilityFormatter newInstance(StringResolver stringResolver) {
    return new ProductDetailsVisibilityFormatter(stringResolver);
  }
}
