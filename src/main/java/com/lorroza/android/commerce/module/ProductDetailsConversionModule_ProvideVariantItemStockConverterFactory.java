/*
 * Supplies a VariantItemStockConverter from the ProductDetailsConversionModule singleton. The
 * factory needs no inputs, so one shared factory instance serves all callers.
 */
package com.lorroza.android.commerce.module;

import com.lorroza.android.commerce.product.variants.converters.VariantItemStockConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsConversionModule_ProvideVariantItemStockConverterFactory implements Factory<VariantItemStockConverter> {
  @Override
  public VariantItemStockConverter get() {
    return provideVariantItemStockConverter();
  }

  public static ProductDetailsConversionModule_ProvideVariantItemStockConverterFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static VariantItemStockConverter provideVariantItemStockConverter() {
    return Preconditions.checkNotNullFromProvides(ProductDetailsConversionModule.INSTANCE.provideVariantItemStockConverter());
  }

  /**
   * Lazy holder: the shared factory is built only when create() first touches this class, and
   * class initialization makes that setup happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final ProductDetailsConversionModule_ProvideVariantItemStockConverterFactory INSTANCE = new ProductDetailsConversionModule_ProvideVariantItemStockConverterFactory();
  }
}
