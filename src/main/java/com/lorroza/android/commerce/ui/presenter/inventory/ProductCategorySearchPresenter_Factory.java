/*
 * Builds ProductCategorySearchPresenter instances for Dagger's Factory interface by holding one
 * javax.inject Provider for each constructor dependency. Each get() call asks all six providers
 * for a value, in constructor order, and passes them to newInstance, which calls the presenter
 * constructor directly. The static create method wraps a set of providers into a factory.
 * newInstance lets a caller that already holds the dependencies build a presenter without any
 * providers.
 */
package com.lorroza.android.commerce.ui.presenter.inventory;

import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.product.legacy.LegacyProductRepository;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCategorySearchPresenter_Factory implements Factory<ProductCategorySearchPresenter> {
  private final Provider<Bus> busProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  private final Provider<LegacyProductRepository> productRepositoryProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  private final Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider;

  public ProductCategorySearchPresenter_Factory(
      Provider<Bus> busProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<LegacyProductRepository> productRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider) {
    this.busProvider = busProvider;
    this.schedulerProvider = schedulerProvider;
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.commerceProductEventLoggerProvider = commerceProductEventLoggerProvider;
  }

  /**
   * Builds a new presenter on every call, taking a fresh value from each provider. Whether those
   * values are shared between calls depends only on what each provider returns.
   */
  @Override
  public ProductCategorySearchPresenter get() {
    return newInstance(
        busProvider.get(),
        schedulerProvider.get(),
        permissionBridgeProvider.get(),
        productRepositoryProvider.get(),
        networkConnectorProvider.get(),
        commerceProductEventLoggerProvider.get());
  }

  /**
   * Only stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public static ProductCategorySearchPresenter_Factory create(
      Provider<Bus> busProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<LegacyProductRepository> productRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider) {
    return new ProductCategorySearchPresenter_Factory(
        busProvider,
        schedulerProvider,
        permissionBridgeProvider,
        productRepositoryProvider,
        networkConnectorProvider,
        commerceProductEventLoggerProvider);
  }

  /**
   * The six parameter types are all different, so putting them in the wrong order would fail to
   * compile rather than quietly swap two dependencies.
   */
  public static ProductCategorySearchPresenter newInstance(
      Bus bus,
      SchedulerProvider schedulerProvider,
      ApplicationPermissionErrorBridge permissionBridge,
      LegacyProductRepository productRepository,
      NetworkConnector networkConnector,
      CommerceProductEventLogger commerceProductEventLogger) {
    return new ProductCategorySearchPresenter(
        bus,
        schedulerProvider,
        permissionBridge,
        productRepository,
        networkConnector,
        commerceProductEventLogger);
  }
}
