/*
 * Supplies PosSettingsConverter instances to Dagger by pairing a money formatter provider with a
 * string resolver provider. create wraps the two providers in a factory, get draws one value from
 * each, and newInstance calls the constructor with them in that order.
 */
package com.lorroza.android.commerce.pos.settings;

import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.money.MoneyNewFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosSettingsConverter_Factory implements Factory<PosSettingsConverter> {
  private final Provider<MoneyNewFormatter> moneyNewFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public PosSettingsConverter_Factory(Provider<MoneyNewFormatter> moneyNewFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.moneyNewFormatterProvider = moneyNewFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public PosSettingsConverter get() {
    // Each call asks both providers again, so whether the formatter and resolver are shared or
    // fresh depends on how those providers are scoped. The formatter is drawn before the resolver.
    return newInstance(moneyNewFormatterProvider.get(), stringResolverProvider.get());
  }

  public static PosSettingsConverter_Factory create(
      Provider<MoneyNewFormatter> moneyNewFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new PosSettingsConverter_Factory(moneyNewFormatterProvider, stringResolverProvider);
  }

  public static PosSettingsConverter newInstance(MoneyNewFormatter moneyNewFormatter,
      StringResolver stringResolver) {
    return new PosSettingsConverter(moneyNewFormatter, stringResolver);
  }
}
