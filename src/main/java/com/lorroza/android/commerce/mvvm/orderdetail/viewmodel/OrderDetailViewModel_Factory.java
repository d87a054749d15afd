/*
 * Supplies OrderDetailViewModel instances to a Dagger object graph by holding one javax.inject
 * Provider for each of the view model's twenty-three constructor dependencies. Each call to get
 * asks every Provider for a value and hands the results, in a fixed order, to newInstance, which
 * calls the view model constructor. The static create method wraps a set of Providers in a new
 * factory. newInstance can also be called on its own with values that are already resolved. All
 * fields are final and set once in the constructor, so one factory can serve any number of get
 * calls.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge;
import com.lorroza.android.commerce.common.util.Clipboard;
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderActivityInfoFactory;
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderAdditionalInfoFactory;
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderContactFactory;
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderDiscountFactory;
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderItemsFactory;
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderLocalDeliveryInfoFactory;
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderNoteListInfoFactory;
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderPaymentMethodFactory;
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderPaymentSummaryFactory;
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderPickupInfoFactory;
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderSectionDividerFactory;
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderShippingInfoFactory;
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderSummaryFactory;
import com.lorroza.android.commerce.tracking.ProductEventLogger;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.features.FeatureClient;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.sitelist.repository.SitesListRepository;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because dagger.internal.Factory extends javax.inject.Provider, this class can be passed anywhere
 * a Provider of OrderDetailViewModel is expected.
 */
public final class OrderDetailViewModel_Factory implements Factory<OrderDetailViewModel> {
  /**
   * The fields store Providers rather than resolved values, so no dependency is fetched when the
   * factory is built. Each dependency is fetched again on every get, and the scope of its binding
   * decides whether a view model receives a shared object or a fresh one.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  /**
   * The field holds a Provider of SchedulerProvider. The type's name already ends in Provider, so
   * this field's name lacks the Provider suffix that the other fields carry.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<OrderSummaryFactory> orderSummaryFactoryProvider;

  private final Provider<OrderItemsFactory> orderItemsFactoryProvider;

  private final Provider<OrderShippingInfoFactory> orderShippingInfoFactoryProvider;

  /**
   * This field, like several below, drops the Order prefix of its type (OrderPickupInfoFactory).
   * Match fields by type, not by name, when editing.
   */
  private final Provider<OrderPickupInfoFactory> pickupInfoFactoryProvider;

  private final Provider<OrderLocalDeliveryInfoFactory> localDeliveryInfoFactoryProvider;

  private final Provider<OrderDiscountFactory> orderDiscountFactoryProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<OrderContactFactory> orderContactFactoryProvider;

  private final Provider<OrderPaymentSummaryFactory> paymentSummaryFactoryProvider;

  private final Provider<OrderAdditionalInfoFactory> additionalInfoFactoryProvider;

  private final Provider<OrderNoteListInfoFactory> noteListInfoFactoryProvider;

  private final Provider<OrderActivityInfoFactory> activityInfoFactoryProvider;

  private final Provider<OrderPaymentMethodFactory> paymentMethodFactoryProvider;

  private final Provider<OrderSectionDividerFactory> sectionDividerFactoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<Clipboard> clipboardProvider;

  private final Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider;

  private final Provider<FeatureClient> featureClientProvider;

  /**
   * Logger.Factory is a type nested in Logger and is unrelated to the dagger Factory interface
   * this class implements.
   */
  private final Provider<Logger.Factory> loggerFactoryProvider;

  /**
   * The constructor only stores the Providers and calls none of them. Every parameter has a
   * distinct Provider type, so passing arguments in the wrong order fails to compile instead of
   * wiring the wrong dependency. Nothing here checks for null, so a missing Provider would only
   * show up when get runs.
   */
  public OrderDetailViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderSummaryFactory> orderSummaryFactoryProvider,
      Provider<OrderItemsFactory> orderItemsFactoryProvider,
      Provider<OrderShippingInfoFactory> orderShippingInfoFactoryProvider,
      Provider<OrderPickupInfoFactory> pickupInfoFactoryProvider,
      Provider<OrderLocalDeliveryInfoFactory> localDeliveryInfoFactoryProvider,
      Provider<OrderDiscountFactory> orderDiscountFactoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OrderContactFactory> orderContactFactoryProvider,
      Provider<OrderPaymentSummaryFactory> paymentSummaryFactoryProvider,
      Provider<OrderAdditionalInfoFactory> additionalInfoFactoryProvider,
      Provider<OrderNoteListInfoFactory> noteListInfoFactoryProvider,
      Provider<OrderActivityInfoFactory> activityInfoFactoryProvider,
      Provider<OrderPaymentMethodFactory> paymentMethodFactoryProvider,
      Provider<OrderSectionDividerFactory> sectionDividerFactoryProvider,
      Provider<AuthStore> authStoreProvider, Provider<Clipboard> clipboardProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider,
      Provider<FeatureClient> featureClientProvider, Provider<Logger.Factory> loggerFactoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.orderSummaryFactoryProvider = orderSummaryFactoryProvider;
    this.orderItemsFactoryProvider = orderItemsFactoryProvider;
    this.orderShippingInfoFactoryProvider = orderShippingInfoFactoryProvider;
    this.pickupInfoFactoryProvider = pickupInfoFactoryProvider;
    this.localDeliveryInfoFactoryProvider = localDeliveryInfoFactoryProvider;
    this.orderDiscountFactoryProvider = orderDiscountFactoryProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.orderContactFactoryProvider = orderContactFactoryProvider;
    this.paymentSummaryFactoryProvider = paymentSummaryFactoryProvider;
    this.additionalInfoFactoryProvider = additionalInfoFactoryProvider;
    this.noteListInfoFactoryProvider = noteListInfoFactoryProvider;
    this.activityInfoFactoryProvider = activityInfoFactoryProvider;
    this.paymentMethodFactoryProvider = paymentMethodFactoryProvider;
    this.sectionDividerFactoryProvider = sectionDividerFactoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.clipboardProvider = clipboardProvider;
    this.refreshOrdersBridgeProvider = refreshOrdersBridgeProvider;
    this.featureClientProvider = featureClientProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public OrderDetailViewModel get() {
    // Java evaluates arguments left to right, so dependencies are resolved in the order they are
    // listed here. If any Provider throws, the Providers after it are never called and no view
    // model is built. For example, if authStoreProvider fails, clipboardProvider,
    // refreshOrdersBridgeProvider, featureClientProvider and loggerFactoryProvider are skipped.
    return newInstance(orderRepositoryProvider.get(), productRepositoryProvider.get(), sitesListRepositoryProvider.get(), schedulerProvider.get(), orderSummaryFactoryProvider.get(), orderItemsFactoryProvider.get(), orderShippingInfoFactoryProvider.get(), pickupInfoFactoryProvider.get(), localDeliveryInfoFactoryProvider.get(), orderDiscountFactoryProvider.get(), productEventLoggerProvider.get(), orderContactFactoryProvider.get(), paymentSummaryFactoryProvider.get(), additionalInfoFactoryProvider.get(), noteListInfoFactoryProvider.get(), activityInfoFactoryProvider.get(), paymentMethodFactoryProvider.get(), sectionDividerFactoryProvider.get(), authStoreProvider.get(), clipboardProvider.get(), refreshOrdersBridgeProvider.get(), featureClientProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Returns a new factory on each call and forwards its arguments unchanged to the constructor.
   * This differs from the dependency-free factories in this package, which hand back one shared
   * instance.
   */
  public static OrderDetailViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderSummaryFactory> orderSummaryFactoryProvider,
      Provider<OrderItemsFactory> orderItemsFactoryProvider,
      Provider<OrderShippingInfoFactory> orderShippingInfoFactoryProvider,
      Provider<OrderPickupInfoFactory> pickupInfoFactoryProvider,
      Provider<OrderLocalDeliveryInfoFactory> localDeliveryInfoFactoryProvider,
      Provider<OrderDiscountFactory> orderDiscountFactoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OrderContactFactory> orderContactFactoryProvider,
      Provider<OrderPaymentSummaryFactory> paymentSummaryFactoryProvider,
      Provider<OrderAdditionalInfoFactory> additionalInfoFactoryProvider,
      Provider<OrderNoteListInfoFactory> noteListInfoFactoryProvider,
      Provider<OrderActivityInfoFactory> activityInfoFactoryProvider,
      Provider<OrderPaymentMethodFactory> paymentMethodFactoryProvider,
      Provider<OrderSectionDividerFactory> sectionDividerFactoryProvider,
      Provider<AuthStore> authStoreProvider, Provider<Clipboard> clipboardProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider,
      Provider<FeatureClient> featureClientProvider, Provider<Logger.Factory> loggerFactoryProvider) {
    return new OrderDetailViewModel_Factory(orderRepositoryProvider, productRepositoryProvider, sitesListRepositoryProvider, schedulerProvider, orderSummaryFactoryProvider, orderItemsFactoryProvider, orderShippingInfoFactoryProvider, pickupInfoFactoryProvider, localDeliveryInfoFactoryProvider, orderDiscountFactoryProvider, productEventLoggerProvider, orderContactFactoryProvider, paymentSummaryFactoryProvider, additionalInfoFactoryProvider, noteListInfoFactoryProvider, activityInfoFactoryProvider, paymentMethodFactoryProvider, sectionDividerFactoryProvider, authStoreProvider, clipboardProvider, refreshOrdersBridgeProvider, featureClientProvider, loggerFactoryProvider);
  }

  /**
   * Builds the view model straight from values that are already resolved, with no Provider
   * involved and no checks of its own. This lets a caller construct OrderDetailViewModel by hand
   * with chosen dependencies.
   */
  public static OrderDetailViewModel newInstance(OrderRepository orderRepository,
      ProductRepository productRepository, SitesListRepository sitesListRepository,
      SchedulerProvider schedulerProvider, OrderSummaryFactory orderSummaryFactory,
      OrderItemsFactory orderItemsFactory, OrderShippingInfoFactory orderShippingInfoFactory,
      OrderPickupInfoFactory pickupInfoFactory,
      OrderLocalDeliveryInfoFactory localDeliveryInfoFactory,
      OrderDiscountFactory orderDiscountFactory, ProductEventLogger productEventLogger,
      OrderContactFactory orderContactFactory, OrderPaymentSummaryFactory paymentSummaryFactory,
      OrderAdditionalInfoFactory additionalInfoFactory,
      OrderNoteListInfoFactory noteListInfoFactory,
      OrderActivityInfoFactory activityInfoFactory,
      OrderPaymentMethodFactory paymentMethodFactory,
      OrderSectionDividerFactory sectionDividerFactory, AuthStore authStore, Clipboard clipboard,
      RefreshOrdersBridge refreshOrdersBridge, FeatureClient featureClient,
      Logger.Factory loggerFactory) {
    // The argument order must follow the OrderDetailViewModel constructor's parameter list. A
    // change to that constructor requires matching changes to the fields, the constructor here,
    // get, create and this method.
    return new OrderDetailViewModel(orderRepository, productRepository, sitesListRepository, schedulerProvider, orderSummaryFactory, orderItemsFactory, orderShippingInfoFactory, pickupInfoFactory, localDeliveryInfoFactory, orderDiscountFactory, productEventLogger, orderContactFactory, paymentSummaryFactory, additionalInfoFactory, noteListInfoFactory, activityInfoFactory, paymentMethodFactory, sectionDividerFactory, authStore, clipboard, refreshOrdersBridge, featureClient, loggerFactory);
  }
}
