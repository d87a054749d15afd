/*
 * Produces PayoutTransactionsViewModel instances from providers of a logger factory, a payments
 * client and a payout converter. create records the providers. Every get() pulls one value from
 * each in that order and hands them to newInstance, which invokes the constructor. The factory
 * holds no view model itself, so each get() returns a fresh one.
 */
package com.lorroza.android.payments.ui.payout.transactions;

import com.lorroza.android.payments.api.PaymentsClient;
import com.lorroza.android.payments.util.PayoutConverter;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayoutTransactionsViewModel_Factory implements Factory<PayoutTransactionsViewModel> {
  private final Provider<Logger.Factory> loggerFactoryProvider;

  private final Provider<PaymentsClient> paymentsClientProvider;

  private final Provider<PayoutConverter> converterProvider;

  public PayoutTransactionsViewModel_Factory(Provider<Logger.Factory> loggerFactoryProvider,
      Provider<PaymentsClient> paymentsClientProvider,
      Provider<PayoutConverter> converterProvider) {
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.paymentsClientProvider = paymentsClientProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public PayoutTransactionsViewModel get() {
    // Arguments go in constructor order: logger factory, client, converter.
    return newInstance(loggerFactoryProvider.get(), paymentsClientProvider.get(), converterProvider.get());
  }

  public static PayoutTransactionsViewModel_Factory create(
      Provider<Logger.Factory> loggerFactoryProvider,
      Provider<PaymentsClient> paymentsClientProvider,
      Provider<PayoutConverter> converterProvider) {
    return new PayoutTransactionsViewModel_Factory(loggerFactoryProvider, paymentsClientProvider, converterProvider);
  }

  // Accepts ready values instead of providers, so the view model can be built outside the
  // injection graph when the three dependencies are at hand.
  public static PayoutTransactionsViewModel newInstance(Logger.Factory loggerFactory,
      PaymentsClient paymentsClient, PayoutConverter converter) {
    return new PayoutTransactionsViewModel(loggerFactory, paymentsClient, converter);
  }
}
