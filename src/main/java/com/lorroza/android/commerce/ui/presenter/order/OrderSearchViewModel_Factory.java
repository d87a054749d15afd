/*
 * Supplies OrderSearchViewModel objects for Dagger. Six providers are stored at construction, and
 * each get() reads one value from each provider and passes them through newInstance to the view
 * model constructor. create() wraps the providers in a new factory, and newInstance builds the
 * view model directly from dependencies that are already resolved. Parameter order must match
 * across the three signatures because the view model constructor takes its arguments by position.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.ui.conversion.OrderListFactory;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSearchViewModel_Factory implements Factory<OrderSearchViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<OrderListFactory> orderListFactoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceAccessor> prefsProvider;

  private final Provider<CommerceProductEventLogger> productEventLoggerProvider;

  /**
   * This provider supplies the Logger.Factory itself, not a logger, so building a logger is left
   * to the view model.
   */
  private final Provider<Logger.Factory> loggerFactoryProvider;

  public OrderSearchViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderListFactory> orderListFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceAccessor> prefsProvider,
      Provider<CommerceProductEventLogger> productEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderListFactoryProvider = orderListFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.prefsProvider = prefsProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public OrderSearchViewModel get() {
    // All six providers are queried on each call, so repeated calls can build view models that
    // have distinct or shared dependencies, depending on how each provider is scoped.
    return newInstance(orderRepositoryProvider.get(), orderListFactoryProvider.get(), schedulerProvider.get(), prefsProvider.get(), productEventLoggerProvider.get(), loggerFactoryProvider.get());
  }

  public static OrderSearchViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderListFactory> orderListFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceAccessor> prefsProvider,
      Provider<CommerceProductEventLogger> productEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new OrderSearchViewModel_Factory(orderRepositoryProvider, orderListFactoryProvider, schedulerProvider, prefsProvider, productEventLoggerProvider, loggerFactoryProvider);
  }

  public static OrderSearchViewModel newInstance(OrderRepository orderRepository,
      OrderListFactory orderListFactory, SchedulerProvider schedulerProvider,
      PreferenceAccessor prefs, CommerceProductEventLogger productEventLogger,
      Logger.Factory loggerFactory) {
    // Passes the arguments straight to the view model constructor in the order they are declared.
    return new OrderSearchViewModel(orderRepository, orderListFactory, schedulerProvider, prefs, productEventLogger, loggerFactory);
  }
}
