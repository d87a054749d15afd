/*
 * Builds OrderListViewModel objects from eight injected dependencies for a Dagger graph. The
 * instance holds one Provider per dependency. On each get() it asks every provider for a value and
 * hands the values to newInstance, which calls the view model constructor. The static create only
 * wraps providers in a new factory, while newInstance skips providers and takes ready values. All
 * four parameter lists follow the view model constructor's order; because the eight types all
 * differ, a reordering fails to compile rather than mixing up arguments.
 */
package com.lorroza.android.commerce.ui.viewmodel.order;

import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.tracking.ProductEventLogger;
import com.lorroza.android.commerce.ui.conversion.OrderListFactory;
import com.lorroza.android.commerce.ui.presenter.order.OrderSortHelper;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OrderListViewModel_Factory implements Factory<OrderListViewModel> {
  // Providers are stored instead of values, so no dependency is resolved until get() runs.
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<OrderListFactory> orderListFactoryProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  // This field is a Provider of a SchedulerProvider; get() unwraps it once, so the view model
  // receives the SchedulerProvider itself.
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<OrderSortHelper> orderSortHelperProvider;

  private final Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider;

  private final Provider<PreferenceAccessor> prefsProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  // Only stores the providers and calls none of them, so creating each dependency is left to
  // get().
  public OrderListViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderListFactory> orderListFactoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderSortHelper> orderSortHelperProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider,
      Provider<PreferenceAccessor> prefsProvider, Provider<Logger.Factory> loggerFactoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderListFactoryProvider = orderListFactoryProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.orderSortHelperProvider = orderSortHelperProvider;
    this.refreshOrdersBridgeProvider = refreshOrdersBridgeProvider;
    this.prefsProvider = prefsProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  // Each call resolves all eight providers in field order, so a provider that returns new objects
  // gives every view model its own copy of that dependency.
  @Override
  public OrderListViewModel get() {
    return newInstance(orderRepositoryProvider.get(), orderListFactoryProvider.get(), productEventLoggerProvider.get(), schedulerProvider.get(), orderSortHelperProvider.get(), refreshOrdersBridgeProvider.get(), prefsProvider.get(), loggerFactoryProvider.get());
  }

  // Static counterpart of the constructor; it resolves nothing either.
  public static OrderListViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderListFactory> orderListFactoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderSortHelper> orderSortHelperProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider,
      Provider<PreferenceAccessor> prefsProvider, Provider<Logger.Factory> loggerFactoryProvider) {
    return new OrderListViewModel_Factory(orderRepositoryProvider, orderListFactoryProvider, productEventLoggerProvider, schedulerProvider, orderSortHelperProvider, refreshOrdersBridgeProvider, prefsProvider, loggerFactoryProvider);
  }

  // Direct constructor call for callers that already hold every dependency; get() routes through
  // here too, so construction happens in one place.
  public static OrderListViewModel newInstance(OrderRepository orderRepository,
      OrderListFactory orderListFactory, ProductEventLogger productEventLogger,
      SchedulerProvider schedulerProvider, OrderSortHelper orderSortHelper,
      RefreshOrdersBridge refreshOrdersBridge, PreferenceAccessor prefs, Logger.Factory loggerFactory) {
    return new OrderListViewModel(orderRepository, orderListFactory, productEventLogger, schedulerProvider, orderSortHelper, refreshOrdersBridge, prefs, loggerFactory);
  }
}
