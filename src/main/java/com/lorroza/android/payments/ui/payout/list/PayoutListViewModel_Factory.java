/*
 * Creates PayoutListViewModel instances from providers of a logger factory, a payments client and
 * a payout converter. create keeps the providers. Each get() reads one value from each in that
 * order and passes them to newInstance, which runs the constructor. No instance is kept between
 * calls, so every get() produces a new view model.
 */
package com.lorroza.android.payments.ui.payout.list;

import com.lorroza.android.payments.api.PaymentsClient;
import com.lorroza.android.payments.util.PayoutConverter;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayoutListViewModel_Factory implements Factory<PayoutListViewModel> {
  private final Provider<Logger.Factory> loggerFactoryProvider;

  private final Provider<PaymentsClient> paymentsClientProvider;

  private final Provider<PayoutConverter> converterProvider;

  public PayoutListViewModel_Factory(Provider<Logger.Factory> loggerFactoryProvider,
      Provider<PaymentsClient> paymentsClientProvider,
      Provider<PayoutConverter> converterProvider) {
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.paymentsClientProvider = paymentsClientProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public PayoutListViewModel get() {
    // The logger factory comes first here, unlike the detail view model, because the order follows
    // this constructor's parameter list.
    return newInstance(loggerFactoryProvider.get(), paymentsClientProvider.get(), converterProvider.get());
  }

  public static PayoutListViewModel_Factory create(Provider<Logger.Factory> loggerFactoryProvider,
      Provider<PaymentsClient> paymentsClientProvider,
      Provider<PayoutConverter> converterProvider) {
    return new PayoutListViewModel_Factory(loggerFactoryProvider, paymentsClientProvider, converterProvider);
  }

  // Builds directly from supplied values, skipping the providers, for callers that already have
  // the dependencies.
  public static PayoutListViewModel newInstance(Logger.Factory loggerFactory,
      PaymentsClient paymentsClient, PayoutConverter converter) {
    return new PayoutListViewModel(loggerFactory, paymentsClient, converter);
  }
}
