/*
 * Creates a RefundViewModel for Dagger on each request from three stored providers: a payments
 * client, a Gson instance and a logger factory. get() pulls one value from each provider and
 * passes them to newInstance. No instance is kept here, so every call produces a new view model.
 */
package com.lorroza.android.payments.ui.payment.refund;

import com.google.gson.Gson;
import com.lorroza.android.payments.api.PaymentsClient;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RefundViewModel_Factory implements Factory<RefundViewModel> {
  private final Provider<PaymentsClient> paymentsClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public RefundViewModel_Factory(Provider<PaymentsClient> paymentsClientProvider,
      Provider<Gson> gsonProvider, Provider<Logger.Factory> loggerFactoryProvider) {
    this.paymentsClientProvider = paymentsClientProvider;
    this.gsonProvider = gsonProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public RefundViewModel get() {
    // The order here is client, Gson, logger factory, unlike the other view model factories. It
    // follows the RefundViewModel constructor and must stay in step with it.
    return newInstance(this.paymentsClientProvider.get(), this.gsonProvider.get(), this.loggerFactoryProvider.get());
  }

  // Stores the providers only. No dependency is created until get() is called.
  public static RefundViewModel_Factory create(Provider<PaymentsClient> paymentsClientProvider,
      Provider<Gson> gsonProvider, Provider<Logger.Factory> loggerFactoryProvider) {
    return new RefundViewModel_Factory(paymentsClientProvider, gsonProvider, loggerFactoryProvider);
  }

  // Builds the view model from already resolved objects, with the same parameter order as the
  // RefundViewModel constructor.
  public static RefundViewModel newInstance(PaymentsClient paymentsClient, Gson gson,
      Logger.Factory loggerFactory) {
    return new RefundViewModel(paymentsClient, gson, loggerFactory);
  }
}
