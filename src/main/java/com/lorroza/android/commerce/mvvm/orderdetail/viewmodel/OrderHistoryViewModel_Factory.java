/*
 * Supplies OrderHistoryViewModel instances from three Providers: an order repository, a scheduler
 * provider and a logger factory. get resolves all three each time it is called and passes them to
 * newInstance, which calls the view model constructor. create wraps a set of Providers in a new
 * factory, and newInstance builds the view model directly from values that are already resolved.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel;

import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryViewModel_Factory implements Factory<OrderHistoryViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  /**
   * The constructor stores the Providers without calling them, so each dependency is fetched only
   * when get runs.
   */
  public OrderHistoryViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Logger.Factory> loggerFactoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public OrderHistoryViewModel get() {
    // The arguments are resolved left to right. If orderRepositoryProvider throws, the other two
    // Providers are never called and no view model is built.
    return newInstance(orderRepositoryProvider.get(), schedulerProvider.get(), loggerFactoryProvider.get());
  }

  public static OrderHistoryViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Logger.Factory> loggerFactoryProvider) {
    return new OrderHistoryViewModel_Factory(orderRepositoryProvider, schedulerProvider, loggerFactoryProvider);
  }

  public static OrderHistoryViewModel newInstance(OrderRepository orderRepository,
      SchedulerProvider schedulerProvider, Logger.Factory loggerFactory) {
    // The argument order must follow the OrderHistoryViewModel constructor, so a change there
    // needs matching edits to the fields, get and create.
    return new OrderHistoryViewModel(orderRepository, schedulerProvider, loggerFactory);
  }
}
