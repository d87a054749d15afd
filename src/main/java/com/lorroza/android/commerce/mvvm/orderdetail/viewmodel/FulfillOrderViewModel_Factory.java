/*
 * Supplies FulfillOrderViewModel objects to Dagger. The constructor only stores six providers;
 * nothing is resolved until get() is called. At that point get() asks each provider for its value
 * and hands all six, in a fixed order, to newInstance, which calls the view model's constructor.
 * create() is the static way to build the factory from its providers. newInstance can also be
 * called directly with dependencies already in hand.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel;

import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.business.order.OrderUpdater;
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge;
import com.lorroza.android.commerce.tracking.ProductEventLogger;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no state except the six providers, so one factory can serve any number of get() calls,
 * each building a separate view model.
 */
public final class FulfillOrderViewModel_Factory implements Factory<FulfillOrderViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<OrderUpdater> orderUpdaterProvider;

  private final Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  /**
   * The providers are stored, not invoked. A dependency that fails to build therefore fails on the
   * first get(), not here.
   */
  public FulfillOrderViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderUpdater> orderUpdaterProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.orderUpdaterProvider = orderUpdaterProvider;
    this.refreshOrdersBridgeProvider = refreshOrdersBridgeProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public FulfillOrderViewModel get() {
    // Each call invokes every provider exactly once and always constructs a new
    // FulfillOrderViewModel. Whether two view models share an OrderRepository or Logger.Factory
    // depends on how those providers are scoped, not on this class.
    return newInstance(orderRepositoryProvider.get(), schedulerProvider.get(), orderUpdaterProvider.get(), refreshOrdersBridgeProvider.get(), productEventLoggerProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Same as the constructor. It gives callers a static entry point that takes the six providers in
   * the same order.
   */
  public static FulfillOrderViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderUpdater> orderUpdaterProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new FulfillOrderViewModel_Factory(orderRepositoryProvider, schedulerProvider, orderUpdaterProvider, refreshOrdersBridgeProvider, productEventLoggerProvider, loggerFactoryProvider);
  }

  /**
   * The argument order here must match FulfillOrderViewModel's constructor. get() relies on this
   * method so that construction happens in one place.
   */
  public static FulfillOrderViewModel newInstance(OrderRepository orderRepository,
      SchedulerProvider schedulerProvider, OrderUpdater orderUpdater,
      RefreshOrdersBridge refreshOrdersBridge, ProductEventLogger productEventLogger,
      Logger.Factory loggerFactory) {
    return new FulfillOrderViewModel(orderRepository, schedulerProvider, orderUpdater, refreshOrdersBridge, productEventLogger, loggerFactory);
  }
}
