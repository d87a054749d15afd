/*
 * Builds CartTotalConverter instances for Dagger from a single money-formatter provider: create
 * stores the provider, and get resolves it and hands it to newInstance, which calls the
 * constructor.
 */
package com.lorroza.android.commerce.pos.inventory.carttotal;

import com.lorroza.android.money.MoneyNewFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartTotalConverter_Factory implements Factory<CartTotalConverter> {
  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  public CartTotalConverter_Factory(Provider<MoneyNewFormatter> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public CartTotalConverter get() {
    // Resolves the formatter again on each call, so every get returns a new converter.
    return newInstance(moneyFormatterProvider.get());
  }

  public static CartTotalConverter_Factory create(
      Provider<MoneyNewFormatter> moneyFormatterProvider) {
    return new CartTotalConverter_Factory(moneyFormatterProvider);
  }

  public static CartTotalConverter newInstance(MoneyNewFormatter moneyFormatter) {
    return new CartTotalConverter(moneyFormatter);
  }
}
