/*
 * Supplies a ProductDetailsVariantsConverter to Dagger's object graph by delegating to the
 * provides method on the ProductDetailsConversionModule singleton. The two providers are stored at
 * construction. Each get() call pulls a formatter and a string resolver from them and hands both
 * to the static helper, so this factory caches no converter.
 */
package com.lorroza.android.commerce.module;

import com.lorroza.android.commerce.business.MoneyNewFormatter;
import com.lorroza.android.commerce.product.variants.converters.ProductDetailsVariantsConverter;
import com.lorroza.android.resolver.StringResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailsConversionModule_ProvideProductDetailsVariantsConverterFactory implements Factory<ProductDetailsVariantsConverter> {
  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public ProductDetailsConversionModule_ProvideProductDetailsVariantsConverterFactory(
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public ProductDetailsVariantsConverter get() {
    // Both providers are asked again on every call, so whether converters share instances depends
    // on how those bindings are scoped, not on this factory.
    return provideProductDetailsVariantsConverter(moneyFormatterProvider.get(), stringResolverProvider.get());
  }

  public static ProductDetailsConversionModule_ProvideProductDetailsVariantsConverterFactory create(
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new ProductDetailsConversionModule_ProvideProductDetailsVariantsConverterFactory(moneyFormatterProvider, stringResolverProvider);
  }

  public static ProductDetailsVariantsConverter provideProductDetailsVariantsConverter(
      MoneyNewFormatter moneyFormatter, StringResolver stringResolver) {
    // Throws if the module method returns null, because a provides binding may not supply null.
    return Preconditions.checkNotNullFromProvides(ProductDetailsConversionModule.INSTANCE.provideProductDetailsVariantsConverter(moneyFormatter, stringResolver));
  }
}
