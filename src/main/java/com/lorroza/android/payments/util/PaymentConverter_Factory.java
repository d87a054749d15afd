/*
 * Assembles PaymentConverter from seven collaborators: date, money and name formatters, a string
 * resolver, the settlement FX helper, the auth store and the dispute support URL provider.
 * NameFormatter, SettlementFXHelper and DisputeSupportUrlProvider have factories of their own in
 * this package, so resolving those providers may build further objects in turn. create stores the
 * seven providers unresolved, and get resolves each in a fixed order and forwards the results to
 * newInstance.
 */
package com.lorroza.android.payments.util;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.money.MoneyNewFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentConverter_Factory implements Factory<PaymentConverter> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  private final Provider<NameFormatter> nameFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<SettlementFXHelper> settlementFXHelperProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<DisputeSupportUrlProvider> disputeSupportUrlProvider;

  /**
   * No provider is checked for null here; a null one fails with a NullPointerException only when
   * get dereferences it.
   */
  public PaymentConverter_Factory(Provider<DateFormatter> dateFormatterProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<NameFormatter> nameFormatterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<SettlementFXHelper> settlementFXHelperProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<DisputeSupportUrlProvider> disputeSupportUrlProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.nameFormatterProvider = nameFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.settlementFXHelperProvider = settlementFXHelperProvider;
    this.authStoreProvider = authStoreProvider;
    this.disputeSupportUrlProvider = disputeSupportUrlProvider;
  }

  @Override
  public PaymentConverter get() {
    // Providers are resolved left to right in constructor-parameter order, and a new
    // PaymentConverter is built on every call because nothing is cached here.
    return newInstance(dateFormatterProvider.get(), moneyFormatterProvider.get(), nameFormatterProvider.get(), stringResolverProvider.get(), settlementFXHelperProvider.get(), authStoreProvider.get(), disputeSupportUrlProvider.get());
  }

  public static PaymentConverter_Factory create(Provider<DateFormatter> dateFormatterProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<NameFormatter> nameFormatterProvider, Provider<StringResolver> stringResolverProvider,
      Provider<SettlementFXHelper> settlementFXHelperProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<DisputeSupportUrlProvider> disputeSupportUrlProvider) {
    return new PaymentConverter_Factory(dateFormatterProvider, moneyFormatterProvider, nameFormatterProvider, stringResolverProvider, settlementFXHelperProvider, authStoreProvider, disputeSupportUrlProvider);
  }

  /**
   * Parameter order must match the PaymentConverter constructor; all seven types differ, so
   * swapping two arguments fails to compile instead of wiring the wrong object.
   */
  public static PaymentConverter newInstance(DateFormatter dateFormatter,
      MoneyNewFormatter moneyFormatter, NameFormatter nameFormatter,
      StringResolver stringResolver, SettlementFXHelper settlementFXHelper, AuthStore authStore,
      DisputeSupportUrlProvider disputeSupportUrlProvider) {
    return new PaymentConverter(dateFormatter, moneyFormatter, nameFormatter, stringResolver, settlementFXHelper, authStore, disputeSupportUrlProvider);
  }
}
