/*
 * Dagger factory that assembles an OrderDetailsPresenter from twenty-two providers, covering the
 * view, order, product and site data, formatting, clipboard, navigation, tracking, two feature
 * switches and a refresh bridge. Building the factory resolves nothing. get() asks every provider
 * for a value, in the constructor's parameter order, and hands the values to newInstance, the only
 * place the presenter's constructor is called. Each call to get() therefore produces a new
 * presenter. Whether its dependencies are shared with other objects depends on what the individual
 * providers return.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.business.EmailSender;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.business.order.OrderUpdater;
import com.lorroza.android.commerce.business.order.RefreshOrdersBridge;
import com.lorroza.android.commerce.business.shipping.labels.ShippingLabelsRepository;
import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.common.util.Clipboard;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.tracking.ProductEventLogger;
import com.lorroza.android.commerce.ui.contract.order.OrderDetailsContract;
import com.lorroza.android.commerce.ui.conversion.OrderDetailsMapper;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.money.MoneyNewFormatter;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.sitelist.repository.SitesListRepository;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  /**
   * The view is supplied as a constructor dependency, in the same way as every other value in this
   * list.
   */
  private final Provider<OrderDetailsContract.View> viewProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<OrderUpdater> orderUpdaterProvider;

  private final Provider<EmailSender> emailSenderProvider;

  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  private final Provider<Clipboard> clipboardProvider;

  /**
   * The order id arrives as a plain String. Nothing but its position ties this provider to the
   * orderId parameter, so it must stay eighth in every parameter and argument list here.
   */
  private final Provider<String> orderIdProvider;

  /**
   * A single SchedulerProvider object. Unlike the other presenters in this package, this presenter
   * does not take two separate Scheduler parameters.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<OrderDetailsMapper> mapperProvider;

  private final Provider<Router> routerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  /**
   * Two different types share the simple name ProductEventLogger. The imported one, from the
   * commerce tracking package, goes to commerceProductEventLogger. The one from the
   * tracking.product package is written out in full on the next field.
   */
  private final Provider<ProductEventLogger> commerceProductEventLoggerProvider;

  private final Provider<com.lorroza.android.tracking.product.ProductEventLogger> productEventLoggerProvider;

  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  /**
   * Feature switch held as a boxed Boolean. newInstance takes a primitive boolean, so get()
   * unboxes it, and a provider that returned null would throw NullPointerException at that point.
   */
  private final Provider<Boolean> isOrderItemTapActionEnabledProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Same type as isOrderItemTapActionEnabledProvider, and only position separates the two.
   * Swapping them in any list here would compile but would cross the switches.
   */
  private final Provider<Boolean> isShippingLabelsEnabledProvider;

  private final Provider<ShippingLabelsRepository> shippingLabelsRepositoryProvider;

  private final Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider;

  /**
   * Only stores the providers. No provider is called here, so building the factory creates none of
   * the dependencies.
   */
  public OrderDetailsPresenter_Factory(
      Provider<OrderDetailsContract.View> viewProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderUpdater> orderUpdaterProvider,
      Provider<EmailSender> emailSenderProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<String> orderIdProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderDetailsMapper> mapperProvider,
      Provider<Router> routerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<ProductEventLogger> commerceProductEventLoggerProvider,
      Provider<com.lorroza.android.tracking.product.ProductEventLogger> productEventLoggerProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<Boolean> isOrderItemTapActionEnabledProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<Boolean> isShippingLabelsEnabledProvider,
      Provider<ShippingLabelsRepository> shippingLabelsRepositoryProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider) {
    this.viewProvider = viewProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderUpdaterProvider = orderUpdaterProvider;
    this.emailSenderProvider = emailSenderProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.clipboardProvider = clipboardProvider;
    this.orderIdProvider = orderIdProvider;
    this.schedulerProvider = schedulerProvider;
    this.mapperProvider = mapperProvider;
    this.routerProvider = routerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.commerceProductEventLoggerProvider = commerceProductEventLoggerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.isOrderItemTapActionEnabledProvider = isOrderItemTapActionEnabledProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.isShippingLabelsEnabledProvider = isShippingLabelsEnabledProvider;
    this.shippingLabelsRepositoryProvider = shippingLabelsRepositoryProvider;
    this.refreshOrdersBridgeProvider = refreshOrdersBridgeProvider;
  }

  /**
   * Calls every provider once per call, in the constructor's order. The two Boolean results are
   * unboxed when they are passed to newInstance's boolean parameters.
   */
  @Override
  public OrderDetailsPresenter get() {
    return newInstance(
        viewProvider.get(),
        stringResolverProvider.get(),
        orderRepositoryProvider.get(),
        orderUpdaterProvider.get(),
        emailSenderProvider.get(),
        moneyFormatterProvider.get(),
        clipboardProvider.get(),
        orderIdProvider.get(),
        schedulerProvider.get(),
        mapperProvider.get(),
        routerProvider.get(),
        eventTrackerProvider.get(),
        opEventLoggerProvider.get(),
        commerceProductEventLoggerProvider.get(),
        productEventLoggerProvider.get(),
        sitesListRepositoryProvider.get(),
        authStoreProvider.get(),
        isOrderItemTapActionEnabledProvider.get(),
        productRepositoryProvider.get(),
        isShippingLabelsEnabledProvider.get(),
        shippingLabelsRepositoryProvider.get(),
        refreshOrdersBridgeProvider.get());
  }

  /**
   * Static equivalent of the constructor. Its argument order must stay aligned with the
   * constructor, get() and newInstance, because the several same-typed providers cannot be matched
   * any other way.
   */
  public static OrderDetailsPresenter_Factory create(
      Provider<OrderDetailsContract.View> viewProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderUpdater> orderUpdaterProvider,
      Provider<EmailSender> emailSenderProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<String> orderIdProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderDetailsMapper> mapperProvider,
      Provider<Router> routerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<ProductEventLogger> commerceProductEventLoggerProvider,
      Provider<com.lorroza.android.tracking.product.ProductEventLogger> productEventLoggerProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<Boolean> isOrderItemTapActionEnabledProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<Boolean> isShippingLabelsEnabledProvider,
      Provider<ShippingLabelsRepository> shippingLabelsRepositoryProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider) {
    return new OrderDetailsPresenter_Factory(
        viewProvider,
        stringResolverProvider,
        orderRepositoryProvider,
        orderUpdaterProvider,
        emailSenderProvider,
        moneyFormatterProvider,
        clipboardProvider,
        orderIdProvider,
        schedulerProvider,
        mapperProvider,
        routerProvider,
        eventTrackerProvider,
        opEventLoggerProvider,
        commerceProductEventLoggerProvider,
        productEventLoggerProvider,
        sitesListRepositoryProvider,
        authStoreProvider,
        isOrderItemTapActionEnabledProvider,
        productRepositoryProvider,
        isShippingLabelsEnabledProvider,
        shippingLabelsRepositoryProvider,
        refreshOrdersBridgeProvider);
  }

  /**
   * Takes values that are already resolved, with the two feature switches as primitives, so a
   * caller can build the presenter without any providers. The values are forwarded unchanged and
   * in the same order.
   */
  public static OrderDetailsPresenter newInstance(
      OrderDetailsContract.View view,
      StringResolver stringResolver,
      OrderRepository orderRepository,
      OrderUpdater orderUpdater,
      EmailSender emailSender,
      MoneyNewFormatter moneyFormatter,
      Clipboard clipboard,
      String orderId,
      SchedulerProvider schedulerProvider,
      OrderDetailsMapper mapper,
      Router router,
      EventTracker eventTracker,
      OpEventLogger opEventLogger,
      ProductEventLogger commerceProductEventLogger,
      com.lorroza.android.tracking.product.ProductEventLogger productEventLogger,
      SitesListRepository sitesListRepository,
      AuthStore authStore,
      boolean isOrderItemTapActionEnabled,
      ProductRepository productRepository,
      boolean isShippingLabelsEnabled,
      ShippingLabelsRepository shippingLabelsRepository,
      RefreshOrdersBridge refreshOrdersBridge) {
    // The presenter's constructor must take exactly this order. Its two boolean parameters share a
    // type, so if the constructor swapped them and this call did not, the code would still compile
    // with the two switches crossed.
    return new OrderDetailsPresenter(
        view,
        stringResolver,
        orderRepository,
        orderUpdater,
        emailSender,
        moneyFormatter,
        clipboard,
        orderId,
        schedulerProvider,
        mapper,
        router,
        eventTracker,
        opEventLogger,
        commerceProductEventLogger,
        productEventLogger,
        sitesListRepository,
        authStore,
        isOrderItemTapActionEnabled,
        productRepository,
        isShippingLabelsEnabled,
        shippingLabelsRepository,
        refreshOrdersBridge);
  }
}
