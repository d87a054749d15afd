/*
 * Builds ProductConverter instances for Dagger. Each get() call pulls a formatter and a Resources
 * from the two providers and passes them to newInstance, which calls the constructor.
 */
package com.lorroza.android.analytics.ui.compose.product;

import android.content.res.Resources;

import com.lorroza.android.inventory.product.ProductsListAdapterItemFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductConverter_Factory implements Factory<ProductConverter> {
  private final Provider<ProductsListAdapterItemFormatter> itemFormatterProvider;

  private final Provider<Resources> resProvider;

  public ProductConverter_Factory(Provider<ProductsListAdapterItemFormatter> itemFormatterProvider,
      Provider<Resources> resProvider) {
    this.itemFormatterProvider = itemFormatterProvider;
    this.resProvider = resProvider;
  }

  @Override
  public ProductConverter get() {
    // The providers are queried on every call, so whether values are shared depends on their
    // scoping.
    return newInstance(itemFormatterProvider.get(), resProvider.get());
  }

  /**
   * Same as the constructor: it only stores the providers and calls neither.
   */
  public static ProductConverter_Factory create(
      Provider<ProductsListAdapterItemFormatter> itemFormatterProvider,
      Provider<Resources> resProvider) {
    return new ProductConverter_Factory(itemFormatterProvider, resProvider);
  }

  public static ProductConverter newInstance(
      ProductsListAdapterItemFormatter itemFormatter, Resources res) {
    return new ProductConverter(itemFormatter, res);
  }
}
