/*
 * Supplies OrderDetailMenuItemsViewModel objects to Dagger from nine providers: a menu item
 * factory, order refresh bridge, repository, schedulers, event logger, order updater, email
 * sender, money formatter and logger factory. The constructor and create() only store these
 * providers. get() resolves all nine and passes them to newInstance, which calls the view model's
 * constructor with the same argument order. newInstance can be called directly when the
 * dependencies already exist.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel;

import com.lorroza.android.commerce.business.EmailSender;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.business.order.OrderUpdater;
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge;
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderMenuItemFactory;
import com.lorroza.android.commerce.tracking.ProductEventLogger;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.money.MoneyNewFormatter;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The only state is nine final provider fields, set once in the constructor. The factory can be
 * reused for any number of get() calls.
 */
public final class OrderDetailMenuItemsViewModel_Factory implements Factory<OrderDetailMenuItemsViewModel> {
  private final Provider<OrderMenuItemFactory> menuItemFactoryProvider;

  private final Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<OrderUpdater> orderUpdaterProvider;

  private final Provider<EmailSender> emailSenderProvider;

  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  /**
   * No provider is invoked here. Errors from building a dependency appear on the first get(), not
   * when the factory is created.
   */
  public OrderDetailMenuItemsViewModel_Factory(
      Provider<OrderMenuItemFactory> menuItemFactoryProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OrderUpdater> orderUpdaterProvider, Provider<EmailSender> emailSenderProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.menuItemFactoryProvider = menuItemFactoryProvider;
    this.refreshOrdersBridgeProvider = refreshOrdersBridgeProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.orderUpdaterProvider = orderUpdaterProvider;
    this.emailSenderProvider = emailSenderProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public OrderDetailMenuItemsViewModel get() {
    // Every get() calls each of the nine providers once and builds a new
    // OrderDetailMenuItemsViewModel. Two view models share a dependency only if the matching
    // provider returns the same object, for example when that binding is scoped. Provider order
    // follows newInstance's parameter list, so adding a dependency means updating the fields,
    // constructor, create(), this call and newInstance together.
    return newInstance(menuItemFactoryProvider.get(), refreshOrdersBridgeProvider.get(), orderRepositoryProvider.get(), schedulerProvider.get(), productEventLoggerProvider.get(), orderUpdaterProvider.get(), emailSenderProvider.get(), moneyFormatterProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order. It returns a
   * new factory on each call rather than a shared one.
   */
  public static OrderDetailMenuItemsViewModel_Factory create(
      Provider<OrderMenuItemFactory> menuItemFactoryProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OrderUpdater> orderUpdaterProvider, Provider<EmailSender> emailSenderProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new OrderDetailMenuItemsViewModel_Factory(menuItemFactoryProvider, refreshOrdersBridgeProvider, orderRepositoryProvider, schedulerProvider, productEventLoggerProvider, orderUpdaterProvider, emailSenderProvider, moneyFormatterProvider, loggerFactoryProvider);
  }

  /**
   * The single place where the view model is constructed. get() delegates here, so constructor
   * changes in OrderDetailMenuItemsViewModel need matching edits only in this method's parameters
   * and call.
   */
  public static OrderDetailMenuItemsViewModel newInstance(OrderMenuItemFactory menuItemFactory,
      RefreshOrdersBridge refreshOrdersBridge, OrderRepository orderRepository,
      SchedulerProvider schedulerProvider, ProductEventLogger productEventLogger,
      OrderUpdater orderUpdater, EmailSender emailSender, MoneyNewFormatter moneyFormatter,
      Logger.Factory loggerFactory) {
    return new OrderDetailMenuItemsViewModel(menuItemFactory, refreshOrdersBridge, orderRepository, schedulerProvider, productEventLogger, orderUpdater, emailSender, moneyFormatter, loggerFactory);
  }
}
