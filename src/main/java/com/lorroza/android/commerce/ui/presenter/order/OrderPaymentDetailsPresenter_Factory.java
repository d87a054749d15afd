/*
 * Builds OrderPaymentDetailsPresenter instances for Dagger from nine providers. These include one
 * for the contract view and one for the order id string, so both the view and the id come from the
 * dependency graph rather than from a caller. get reads every provider and forwards the values to
 * newInstance, which calls the presenter constructor. create is a static way to obtain the factory
 * with the same provider order.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.common.util.Clipboard;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.ui.contract.order.OrderPaymentDetailsContract;
import com.lorroza.android.commerce.ui.conversion.OrderPaymentMapper;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OrderPaymentDetailsPresenter_Factory implements Factory<OrderPaymentDetailsPresenter> {
  private final Provider<OrderPaymentDetailsContract.View> viewProvider;

  /**
   * Shares the Scheduler type with the next provider, so their order decides which role each
   * scheduler takes in the presenter.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  /**
   * Supplies the order id as a plain String. It sits between the schedulers and the repository,
   * and only its position links it to the presenter's orderId argument.
   */
  private final Provider<String> orderIdProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * Supplies the OrderPaymentMapper that the presenter receives as its orderConverter argument.
   */
  private final Provider<OrderPaymentMapper> orderConverterProvider;

  private final Provider<Clipboard> clipboardProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public OrderPaymentDetailsPresenter_Factory(
      Provider<OrderPaymentDetailsContract.View> viewProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider, Provider<String> orderIdProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderPaymentMapper> orderConverterProvider, Provider<Clipboard> clipboardProvider,
      Provider<Router> routerProvider, Provider<Logger.Factory> loggerFactoryProvider) {
    this.viewProvider = viewProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.orderIdProvider = orderIdProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderConverterProvider = orderConverterProvider;
    this.clipboardProvider = clipboardProvider;
    this.routerProvider = routerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  /**
   * Each call reads all nine providers, so the view and the order id are whatever those providers
   * yield at that moment.
   */
  @Override
  public OrderPaymentDetailsPresenter get() {
    return newInstance(viewProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get(), orderIdProvider.get(), orderRepositoryProvider.get(), orderConverterProvider.get(), clipboardProvider.get(), routerProvider.get(), loggerFactoryProvider.get());
  }

  public static OrderPaymentDetailsPresenter_Factory create(
      Provider<OrderPaymentDetailsContract.View> viewProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider, Provider<String> orderIdProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderPaymentMapper> orderConverterProvider, Provider<Clipboard> clipboardProvider,
      Provider<Router> routerProvider, Provider<Logger.Factory> loggerFactoryProvider) {
    return new OrderPaymentDetailsPresenter_Factory(viewProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, orderIdProvider, orderRepositoryProvider, orderConverterProvider, clipboardProvider, routerProvider, loggerFactoryProvider);
  }

  /**
   * Constructs the presenter from ready values, in the same order that get supplies them.
   */
  public static OrderPaymentDetailsPresenter newInstance(OrderPaymentDetailsContract.View view,
      Scheduler subscribeOnScheduler, Scheduler observeOnScheduler, String orderId,
      OrderRepository orderRepository, OrderPaymentMapper orderConverter, Clipboard clipboard,
      Router router, Logger.Factory loggerFactory) {
    return new OrderPaymentDetailsPresenter(view, subscribeOnScheduler, observeOnScheduler, orderId, orderRepository, orderConverter, clipboard, router, loggerFactory);
  }
}
