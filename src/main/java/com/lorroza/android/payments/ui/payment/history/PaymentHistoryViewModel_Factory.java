/*
 * Creates a PaymentHistoryViewModel for Dagger each time one is requested. The constructor stores
 * three providers. Each get() call takes one logger factory, one repository and one converter from
 * them and passes them to newInstance. Nothing is cached here, so whether two view models share
 * dependencies depends only on what the providers return.
 */
package com.lorroza.android.payments.ui.payment.history;

import com.lorroza.android.payments.repository.PaymentsRepository;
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
public final class PaymentHistoryViewModel_Factory implements Factory<PaymentHistoryViewModel> {
  private final Provider<Logger.Factory> loggerFactoryProvider;

  private final Provider<PaymentsRepository> repositoryProvider;

  private final Provider<PaymentConverter> converterProvider;

  public PaymentHistoryViewModel_Factory(Provider<Logger.Factory> loggerFactoryProvider,
      Provider<PaymentsRepository> repositoryProvider, Provider<PaymentConverter> converterProvider) {
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public PaymentHistoryViewModel get() {
    // The providers are queried in constructor-argument order on every call, and newInstance
    // always runs the constructor, so each get() returns a new view model.
    return newInstance(this.loggerFactoryProvider.get(), this.repositoryProvider.get(), this.converterProvider.get());
  }

  // Static entry point the component uses to wrap its providers. It only stores them, and no
  // dependency is requested until get() runs.
  public static PaymentHistoryViewModel_Factory create(
      Provider<Logger.Factory> loggerFactoryProvider, Provider<PaymentsRepository> repositoryProvider,
      Provider<PaymentConverter> converterProvider) {
    return new PaymentHistoryViewModel_Factory(loggerFactoryProvider, repositoryProvider, converterProvider);
  }

  // Builds the view model directly from ready objects without any provider. The argument order
  // must match the PaymentHistoryViewModel constructor.
  public static PaymentHistoryViewModel newInstance(Logger.Factory loggerFactory,
      PaymentsRepository repository, PaymentConverter converter) {
    return new PaymentHistoryViewModel(loggerFactory, repository, converter);
  }
}
