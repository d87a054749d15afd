/*
 * Supplies a CurrencyCodeFactory to Dagger by taking a Currency from the injected provider and
 * handing it to the LocalizationModule method. get() delegates to the static proxy, which calls
 * the module and rejects a null result, so this factory never returns null.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.money.CurrencyCodeFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Currency;

import javax.inject.Provider;

public final class LocalizationModule_ProvidesCurrencyCodeFactory$commerce_releaseFactory implements Factory<CurrencyCodeFactory> {
  private final LocalizationModule module;

  /**
   * This provider is queried again on every get(), so the module receives whatever Currency the
   * provider returns at that moment.
   */
  private final Provider<Currency> currencyProvider;

  public LocalizationModule_ProvidesCurrencyCodeFactory$commerce_releaseFactory(
      LocalizationModule module, Provider<Currency> currencyProvider) {
    this.module = module;
    this.currencyProvider = currencyProvider;
  }

  @Override
  public CurrencyCodeFactory get() {
    return providesCurrencyCodeFactory$commerce_release(module, currencyProvider.get());
  }

  public static LocalizationModule_ProvidesCurrencyCodeFactory$commerce_releaseFactory create(
      LocalizationModule module, Provider<Currency> currencyProvider) {
    return new LocalizationModule_ProvidesCurrencyCodeFactory$commerce_releaseFactory(
        module, currencyProvider);
  }

  /** Proxies {@link LocalizationModule#providesCurrencyCodeFactory$commerce_release(Currency)}. */
  public static CurrencyCodeFactory providesCurrencyCodeFactory$commerce_release(
      LocalizationModule instance, Currency currency) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.providesCurrencyCodeFactory$commerce_release(currency));
  }
}
