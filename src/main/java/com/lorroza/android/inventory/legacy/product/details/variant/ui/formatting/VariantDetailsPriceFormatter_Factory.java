/*
 * Creates VariantDetailsPriceFormatter objects for Dagger from providers of a Context, a
 * MoneyNewFormatter and a StringResolver. get resolves the three providers in that order each time
 * it is called and forwards them to newInstance, which calls the constructor. create only stores
 * the providers, and newInstance can be used directly when the three values are already in hand.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.ui.formatting;

import android.content.Context;

import com.lorroza.android.money.MoneyNewFormatter;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantDetailsPriceFormatter_Factory implements Factory<VariantDetailsPriceFormatter> {
  private final Provider<Context> contextProvider;

  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public VariantDetailsPriceFormatter_Factory(Provider<Context> contextProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.contextProvider = contextProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public VariantDetailsPriceFormatter get() {
    // No instance is kept, so each get returns a new formatter built from whatever the providers
    // return at that moment.
    return newInstance(contextProvider.get(), moneyFormatterProvider.get(), stringResolverProvider.get());
  }

  public static VariantDetailsPriceFormatter_Factory create(Provider<Context> contextProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new VariantDetailsPriceFormatter_Factory(contextProvider, moneyFormatterProvider, stringResolverProvider);
  }

  public static VariantDetailsPriceFormatter newInstance(Context context,
      MoneyNewFormatter moneyFormatter, StringResolver stringResolver) {
    return new VariantDetailsPriceFormatter(context, moneyFormatter, stringResolver);
  }
}
