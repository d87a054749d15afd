/*
 * Builds PaymentDetailViewModel from six dependencies: a payments client, a payments repository, a
 * payment converter, an AuthStore, a RefreshOrdersBridge and a Logger.Factory. The constructor
 * stores one provider per dependency. get() resolves all six and passes them to newInstance, which
 * calls the view model constructor in the same parameter order. create() wraps six providers in a
 * new factory, and newInstance can be used alone when the dependencies are already at hand.
 */
package com.lorroza.android.payments.ui.payment.detail;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge;
import com.lorroza.android.payments.api.PaymentsClient;
import com.lorroza.android.payments.repository.PaymentsRepository;
import com.lorroza.android.payments.util.PaymentConverter;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Both a PaymentsClient and a PaymentsRepository are injected. PaymentsRepository_Factory also
 * builds its repository from a PaymentsClient, so the two may share one client, depending on how
 * that client is bound.
 */
public final class PaymentDetailViewModel_Factory implements Factory<PaymentDetailViewModel> {
  private final Provider<PaymentsClient> paymentsClientProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<PaymentConverter> paymentConverterProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<RefreshOrdersBridge> refreshOrderBridgeProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public PaymentDetailViewModel_Factory(Provider<PaymentsClient> paymentsClientProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<PaymentConverter> paymentConverterProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<RefreshOrdersBridge> refreshOrderBridgeProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.paymentsClientProvider = paymentsClientProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.paymentConverterProvider = paymentConverterProvider;
    this.authStoreProvider = authStoreProvider;
    this.refreshOrderBridgeProvider = refreshOrderBridgeProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public PaymentDetailViewModel get() {
    // Every call creates a new view model and asks each provider again. Scoped dependencies are
    // shared across view models, while unscoped ones are rebuilt.
    return newInstance(paymentsClientProvider.get(), paymentsRepositoryProvider.get(), paymentConverterProvider.get(), authStoreProvider.get(), refreshOrderBridgeProvider.get(), loggerFactoryProvider.get());
  }

  public static PaymentDetailViewModel_Factory create(
      Provider<PaymentsClient> paymentsClientProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<PaymentConverter> paymentConverterProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<RefreshOrdersBridge> refreshOrderBridgeProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new PaymentDetailViewModel_Factory(paymentsClientProvider, paymentsRepositoryProvider, paymentConverterProvider, authStoreProvider, refreshOrderBridgeProvider, loggerFactoryProvider);
  }

  /**
   * The parameter order here must match the order used in get() and the view model constructor.
   * Adding a dependency means changing this method, get(), create(), the fields and the factory
   * constructor together.
   */
  public static PaymentDetailViewModel newInstance(PaymentsClient paymentsClient,
      PaymentsRepository paymentsRepository, PaymentConverter paymentConverter,
      AuthStore authStore, RefreshOrdersBridge refreshOrderBridge, Logger.Factory loggerFactory) {
    return new PaymentDetailViewModel(paymentsClient, paymentsRepository, paymentConverter, authStore, refreshOrderBridge, loggerFactory);
  }
}
