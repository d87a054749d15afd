/*
 * Builds ProductDetailsConverter for Dagger from three dependencies: the variants converter, a
 * currency code factory and an HTML converter. The providers given to create() are kept in fields.
 * get() resolves all three at call time and passes them to newInstance(), which calls the
 * constructor directly. That static method also lets callers build the converter without
 * providers.
 */
package com.lorroza.android.commerce.product;

import com.lorroza.android.commerce.product.variants.converters.ProductDetailsVariantsConverter;
import com.lorroza.android.money.CurrencyCodeFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsConverter_Factory implements Factory<ProductDetailsConverter> {
  private final Provider<ProductDetailsVariantsConverter> variantsConverterProvider;

  private final Provider<CurrencyCodeFactory> currencyCodeFactoryProvider;

  private final Provider<HtmlConverter> htmlConverterProvider;

  public ProductDetailsConverter_Factory(
      Provider<ProductDetailsVariantsConverter> variantsConverterProvider,
      Provider<CurrencyCodeFactory> currencyCodeFactoryProvider,
      Provider<HtmlConverter> htmlConverterProvider) {
    this.variantsConverterProvider = variantsConverterProvider;
    this.currencyCodeFactoryProvider = currencyCodeFactoryProvider;
    this.htmlConverterProvider = htmlConverterProvider;
  }

  @Override
  public ProductDetailsConverter get() {
    // Arguments are resolved left to right, so the variants converter provider runs first. If any
    // provider throws, the build stops before the constructor runs.
    return newInstance(variantsConverterProvider.get(), currencyCodeFactoryProvider.get(), htmlConverterProvider.get());
  }

  public static ProductDetailsConverter_Factory create(
      Provider<ProductDetailsVariantsConverter> variantsConverterProvider,
      Provider<CurrencyCodeFactory> currencyCodeFactoryProvider,
      Provider<HtmlConverter> htmlConverterProvider) {
    return new ProductDetailsConverter_Factory(variantsConverterProvider, currencyCodeFactoryProvider, htmlConverterProvider);
  }

  public static ProductDetailsConverter newInstance(
      ProductDetailsVariantsConverter variantsConverter, CurrencyCodeFactory currencyCodeFactory,
      HtmlConverter htmlConverter) {
    return new ProductDetailsConverter(variantsConverter, currencyCodeFactory, htmlConverter);
  }
}
