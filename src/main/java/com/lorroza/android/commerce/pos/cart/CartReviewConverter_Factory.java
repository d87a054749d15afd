/*
 * Supplies CartReviewConverter instances built from a MoneyNewFormatter and a StringResolver. Both
 * providers are stored at construction. get() resolves them in that order and forwards the results
 * to newInstance, which passes them to the converter's constructor. create() only wraps the
 * providers.
 */
package com.lorroza.android.commerce.pos.cart;

import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.money.MoneyNewFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartReviewConverter_Factory implements Factory<CartReviewConverter> {
  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public CartReviewConverter_Factory(Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public CartReviewConverter get() {
    // Arguments run left to right, so the formatter is resolved before the resolver; the order
    // must match newInstance's parameters.
    return newInstance(moneyFormatterProvider.get(), stringResolverProvider.get());
  }

  public static CartReviewConverter_Factory create(
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new CartReviewConverter_Factory(moneyFormatterProvider, stringResolverProvider);
  }

  public static CartReviewConverter newInstance(MoneyNewFormatter moneyFormatter,
      StringResolver stringResolver) {
    // Public and static so callers that already hold both values can construct the converter
    // without providers.
    return new CartReviewConverter(moneyFormatter, stringResolver);
  }
}
