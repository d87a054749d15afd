/*
 * Builds ProductDetailsSaveErrorFormatter objects. get reads the StringResolver provider and
 * passes the result to newInstance, which calls the formatter's constructor.
 */
package com.lorroza.android.inventory.legacy.product.details.ui.formatting;

import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsSaveErrorFormatter_Factory implements Factory<ProductDetailsSaveErrorFormatter> {
  private final Provider<StringResolver> stringResolverProvider;

  public ProductDetailsSaveErrorFormatter_Factory(
      Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  /**
   * Each call creates a new formatter and reads the provider again, so formatters built by
   * separate calls are different objects.
   */
  @Override
  public ProductDetailsSaveErrorFormatter get() {
    return newInstance(stringResolverProvider.get());
  }

  public static ProductDetailsSaveErrorFormatter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new ProductDetailsSaveErrorFormatter_Factory(stringResolverProvider);
  }

  public static ProductDetailsSaveErrorFormatter newInstance(StringResolver stringResolver) {
    return new ProductDetailsSaveErrorFormatter(stringResolver);
  }
}
