/*
 * Creates a PaymentListViewModel for Dagger on each request. The constructor keeps providers for a
 * logger factory, a payments client and a converter. get() takes one value from each provider and
 * forwards them to newInstance. The factory holds no instances of its own, so sharing between view
 * models depends entirely on the providers.
 */
package com.lorroza.android.payments.ui.payment.list;

import com.lorroza.android.payments.api.PaymentsClient;
import com.lorroza.android.payments.util.PaymentConverter;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentListViewModel_Factory implements Factory<PaymentListViewModel> {
  private final Provider<Logger.Factory> loggerFactoryProvider;

  private final Provider<PaymentsClient> paymentsClientProvider;

  private final Provider<PaymentConverter> converterProvider;

  public PaymentListViewModel_Factory(Provider<Logger.Factory> loggerFactoryProvider,
      Provider<PaymentsClient> paymentsClientProvider,
      Provider<PaymentConverter> converterProvider) {
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.paymentsClientProvider = paymentsClientProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public PaymentListViewModel get() {
    // Providers are read in the order the view model constructor expects, and a new view model is
    // built on every call.
    return newInstance(this.loggerFactoryProvider.get(), this.paymentsClientProvider.get(), this.converterProvider.get());
  }

  // Wraps the component's providers without requesting any dependency yet. Values are fetched only
  // when get() runs.
  public static PaymentListViewModel_Factory create(
      Provider<Logger.Factory> loggerFactoryProvider,
      Provider<PaymentsClient> paymentsClientProvider,
      Provider<PaymentConverter> converterProvider) {
    return new PaymentListViewModel_Factory(loggerFactoryProvider, paymentsClientProvider, converterProvider);
  }

  // Constructs the view model straight from supplied objects. Keep the parameter order aligned
  // with the PaymentListViewModel constructor.
  public static PaymentListViewModel newInstance(Logger.Factory loggerFactory,
      PaymentsClient paymentsClient, PaymentConverter converter) {
    return new PaymentListViewModel(loggerFactory, paymentsClient, converter);
  }
}
