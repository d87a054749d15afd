/*
 * Builds VariantDetailsNameConverter for Dagger from a money formatter and a string resolver. The
 * constructor and create keep the two providers. get resolves both and hands them to newInstance,
 * which calls the converter constructor, so each get returns a new converter.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.conversion;

import com.lorroza.android.money.MoneyNewFormatter;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VariantDetailsNameConverter_Factory implements Factory<VariantDetailsNameConverter> {
  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public VariantDetailsNameConverter_Factory(Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public VariantDetailsNameConverter get() {
    // The formatter is resolved before the resolver, matching the constructor's parameter order.
    // Because the two types differ, swapping them would not compile.
    return newInstance(moneyFormatterProvider.get(), stringResolverProvider.get());
  }

  public static VariantDetailsNameConverter_Factory create(
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new VariantDetailsNameConverter_Factory(moneyFormatterProvider, stringResolverProvider);
  }

  public static VariantDetailsNameConverter newInstance(MoneyNewFormatter moneyFormatter,
      StringResolver stringResolver) {
    return new VariantDetailsNameConverter(moneyFormatter, stringResolver);
  }
}
