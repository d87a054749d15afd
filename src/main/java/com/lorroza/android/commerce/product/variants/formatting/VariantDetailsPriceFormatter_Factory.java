/*
 * Builds VariantDetailsPriceFormatter instances for Dagger from two providers, one for a
 * MoneyNewFormatter and one for a StringResolver; get() resolves both and passes them to
 * newInstance, which calls the constructor.
 */
package com.lorroza.android.commerce.product.variants.formatting;

import com.lorroza.android.commerce.business.MoneyNewFormatter;
import com.lorroza.android.resolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantDetailsPriceFormatter_Factory implements Factory<VariantDetailsPriceFormatter> {
  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public VariantDetailsPriceFormatter_Factory(Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public VariantDetailsPriceFormatter get() {
    // Arguments are resolved left to right, money formatter before string resolver, matching the
    // constructor's parameter order; swapping the providers in create() would not compile because
    // their types differ.
    return newInstance(moneyFormatterProvider.get(), stringResolverProvider.get());
  }

  public static VariantDetailsPriceFormatter_Factory create(
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new VariantDetailsPriceFormatter_Factory(moneyFormatterProvider, stringResolverProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and want to skip the providers.
   */
  public static VariantDetailsPriceFormatter newInstance(MoneyNewFormatter moneyFormatter,
      StringResolver stringResolver) {
    return new VariantDetailsPriceFormatter(moneyFormatter, stringResolver);
  }
}
