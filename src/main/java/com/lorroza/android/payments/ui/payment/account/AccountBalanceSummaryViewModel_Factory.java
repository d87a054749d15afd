/*
 * Assembles AccountBalanceSummaryViewModel from four dependencies: a payments client, a money
 * formatter, a payments event tracker and a Logger.Factory. The constructor stores the four
 * providers once, and get() reads them together and forwards the results through newInstance to
 * the view model constructor. The static create() and newInstance() let callers build either the
 * factory or the view model without holding an instance.
 */
package com.lorroza.android.payments.ui.payment.account;

import com.lorroza.android.money.MoneyNewFormatter;
import com.lorroza.android.payments.api.PaymentsClient;
import com.lorroza.android.payments.tracking.PaymentsEventTracker;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond its providers, so one factory can produce any number of view models.
 */
public final class AccountBalanceSummaryViewModel_Factory implements Factory<AccountBalanceSummaryViewModel> {
  private final Provider<PaymentsClient> paymentsClientProvider;

  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  private final Provider<PaymentsEventTracker> trackerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public AccountBalanceSummaryViewModel_Factory(
      Provider<PaymentsClient> paymentsClientProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<PaymentsEventTracker> trackerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.paymentsClientProvider = paymentsClientProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.trackerProvider = trackerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public AccountBalanceSummaryViewModel get() {
    // All four providers are resolved on every call. They are passed in the same order as the
    // newInstance parameters, and that order has to stay in step with them.
    return newInstance(paymentsClientProvider.get(), moneyFormatterProvider.get(), trackerProvider.get(), loggerFactoryProvider.get());
  }

  public static AccountBalanceSummaryViewModel_Factory create(
      Provider<PaymentsClient> paymentsClientProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<PaymentsEventTracker> trackerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new AccountBalanceSummaryViewModel_Factory(paymentsClientProvider, moneyFormatterProvider, trackerProvider, loggerFactoryProvider);
  }

  /**
   * Calls the view model constructor directly, with no provider lookup, so the four dependencies
   * can be supplied by the caller.
   */
  public static AccountBalanceSummaryViewModel newInstance(PaymentsClient paymentsClient,
      MoneyNewFormatter moneyFormatter, PaymentsEventTracker tracker,
      Logger.Factory loggerFactory) {
    return new AccountBalanceSummaryViewModel(paymentsClient, moneyFormatter, tracker, loggerFactory);
  }
}
