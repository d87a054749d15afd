/*
 * Supplies OrderListViewModel instances to Dagger from nine providers, all of which are resolved
 * each time get() runs. The dependencies flow from the providers through get() into newInstance(),
 * which passes them to the view model constructor in the same fixed order. create() is the static
 * entry point and only wraps the providers in a new factory. No instance is stored, so each get()
 * yields a new view model built from whatever the providers return at that moment.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.business.order.RefreshOrdersBridge;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.tracking.ProductEventLogger;
import com.lorroza.android.commerce.ui.conversion.OrderListFactory;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListViewModel_Factory implements Factory<OrderListViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<OrderListFactory> orderListFactoryProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<OrderSortHelper> orderSortHelperProvider;

  private final Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider;

  private final Provider<PreferenceAccessor> prefsProvider;

  /**
   * The redesign flag comes from a boxed Boolean provider, but newInstance() takes a primitive
   * boolean, so get() unboxes it. A null from this provider would throw NullPointerException while
   * the view model is being built.
   */
  private final Provider<Boolean> orderDetailRedesignEnabledProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public OrderListViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderListFactory> orderListFactoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderSortHelper> orderSortHelperProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider,
      Provider<PreferenceAccessor> prefsProvider,
      Provider<Boolean> orderDetailRedesignEnabledProvider, Provider<Logger.Factory> loggerFactoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderListFactoryProvider = orderListFactoryProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.orderSortHelperProvider = orderSortHelperProvider;
    this.refreshOrdersBridgeProvider = refreshOrdersBridgeProvider;
    this.prefsProvider = prefsProvider;
    this.orderDetailRedesignEnabledProvider = orderDetailRedesignEnabledProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public OrderListViewModel get() {
    // The providers are resolved left to right, so any side effects of one provider's get() happen
    // before the next one runs. The argument order matches the constructor parameter order
    // exactly. Adding a dependency means changing the field, the constructor, create(), this call
    // and newInstance() together, all in the same position.
    return newInstance(orderRepositoryProvider.get(), orderListFactoryProvider.get(), productEventLoggerProvider.get(), schedulerProvider.get(), orderSortHelperProvider.get(), refreshOrdersBridgeProvider.get(), prefsProvider.get(), orderDetailRedesignEnabledProvider.get(), loggerFactoryProvider.get());
  }

  public static OrderListViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderListFactory> orderListFactoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderSortHelper> orderSortHelperProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider,
      Provider<PreferenceAccessor> prefsProvider,
      Provider<Boolean> orderDetailRedesignEnabledProvider, Provider<Logger.Factory> loggerFactoryProvider) {
    return new OrderListViewModel_Factory(orderRepositoryProvider, orderListFactoryProvider, productEventLoggerProvider, schedulerProvider, orderSortHelperProvider, refreshOrdersBridgeProvider, prefsProvider, orderDetailRedesignEnabledProvider, loggerFactoryProvider);
  }

  /**
   * Builds the view model from ready values without any providers. It adds no checks of its own
   * and passes each argument through unchanged, including the flag as a plain true or false.
   */
  public static OrderListViewModel newInstance(OrderRepository orderRepository,
      OrderListFactory orderListFactory, ProductEventLogger productEventLogger,
      SchedulerProvider schedulerProvider, OrderSortHelper orderSortHelper,
      RefreshOrdersBridge refreshOrdersBridge, PreferenceAccessor prefs,
      boolean orderDetailRedesignEnabled, Logger.Factory loggerFactory) {
    return new OrderListViewModel(orderRepository, orderListFactory, productEventLogger, schedulerProvider, orderSortHelper, refreshOrdersBridge, prefs, orderDetailRedesignEnabled, loggerFactory);
  }
}
