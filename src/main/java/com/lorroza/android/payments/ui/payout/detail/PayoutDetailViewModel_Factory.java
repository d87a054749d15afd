/*
 * Builds PayoutDetailViewModel instances from three providers: a payments client, a payout
 * converter and a logger factory. create stores the providers. Each get() pulls one value from
 * each provider, in that order, and forwards them to newInstance, which calls the view-model
 * constructor. Nothing is cached here, so every get() returns a new view model.
 */
package com.lorroza.android.payments.ui.payout.detail;

import com.lorroza.android.payments.api.PaymentsClient;
import com.lorroza.android.payments.util.PayoutConverter;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayoutDetailViewModel_Factory implements Factory<PayoutDetailViewModel> {
  private final Provider<PaymentsClient> paymentsClientProvider;

  private final Provider<PayoutConverter> paymentConverterProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public PayoutDetailViewModel_Factory(Provider<PaymentsClient> paymentsClientProvider,
      Provider<PayoutConverter> paymentConverterProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.paymentsClientProvider = paymentsClientProvider;
    this.paymentConverterProvider = paymentConverterProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public PayoutDetailViewModel get() {
    // Argument order must follow the constructor's parameter order: client, converter, logger
    // factory.
    return newInstance(paymentsClientProvider.get(), paymentConverterProvider.get(), loggerFactoryProvider.get());
  }

  public static PayoutDetailViewModel_Factory create(
      Provider<PaymentsClient> paymentsClientProvider,
      Provider<PayoutConverter> paymentConverterProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new PayoutDetailViewModel_Factory(paymentsClientProvider, paymentConverterProvider, loggerFactoryProvider);
  }

  // Takes finished values rather than providers, so a caller already holding the three
  // dependencies can build the view model without a factory instance.
  public static PayoutDetailViewModel newInstance(PaymentsClient paymentsClient,
      PayoutConverter paymentConverter, Logger.Factory loggerFactory) {
    return new PayoutDetailViewModel(paymentsClient, paymentConverter, loggerFactory);
  }
}
