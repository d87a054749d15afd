/*
 * Creates DiscountProductSearchPresenter instances for dependency injection, holding one Provider
 * for each of the presenter's eight constructor arguments. get resolves every provider afresh and
 * passes the values to newInstance, which calls the presenter constructor with new, so each call
 * yields a distinct presenter. create and the public constructor both just store the providers;
 * neither resolves any dependency.
 */
package com.lorroza.android.commerce.ui.presenter.discount;

import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.ui.conversion.DiscountMapper;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Its only state is the eight final provider references, set once in the constructor.
 */
public final class DiscountProductSearchPresenter_Factory implements Factory<DiscountProductSearchPresenter> {
  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  /**
   * The presenter receives the io and ui schedulers through qualifier annotations, but here the
   * two Scheduler providers are told apart only by position. Their order in the constructor and in
   * create must therefore stay subscribe first, then observe.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  private final Provider<DiscountMapper> discountMapperProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider;

  public DiscountProductSearchPresenter_Factory(
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<DiscountMapper> discountMapperProvider, Provider<Bus> busProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider) {
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.discountMapperProvider = discountMapperProvider;
    this.busProvider = busProvider;
    this.commerceProductEventLoggerProvider = commerceProductEventLoggerProvider;
  }

  @Override
  public DiscountProductSearchPresenter get() {
    // Provider values are resolved in the presenter's parameter order, with the permission bridge
    // first and the bus seventh. Reordering these arguments without changing newInstance would
    // send values to the wrong parameters, and the compiler would catch only swaps between
    // different types.
    return newInstance(permissionBridgeProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get(), productRepositoryProvider.get(), networkConnectorProvider.get(), discountMapperProvider.get(), busProvider.get(), commerceProductEventLoggerProvider.get());
  }

  /**
   * Returns a new factory on every call and is interchangeable with the constructor.
   */
  public static DiscountProductSearchPresenter_Factory create(
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<DiscountMapper> discountMapperProvider, Provider<Bus> busProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider) {
    return new DiscountProductSearchPresenter_Factory(permissionBridgeProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, productRepositoryProvider, networkConnectorProvider, discountMapperProvider, busProvider, commerceProductEventLoggerProvider);
  }

  /**
   * Builds a presenter from ready values, bypassing the providers. The values go unchanged to the
   * constructor, which also passes the permission bridge up to the base presenter.
   */
  public static DiscountProductSearchPresenter newInstance(
      ApplicationPermissionErrorBridge permissionBridge, Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler, ProductRepository productRepository,
      NetworkConnector networkConnector, DiscountMapper discountMapper, Bus bus,
      CommerceProductEventLogger commerceProductEventLogger) {
    return new DiscountProductSearchPresenter(permissionBridge, subscribeOnScheduler, observeOnScheduler, productRepository, networkConnector, discountMapper, bus, commerceProductEventLogger);
  }
}
