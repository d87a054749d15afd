/*
 * Dagger factory that supplies DiscountShippingPresenter instances from nine providers, one for
 * each constructor argument. create wraps the providers in a factory. get asks every provider for
 * a value at call time and passes the values to newInstance, which calls the presenter's
 * constructor directly. Each get call builds a new presenter, and whether its dependencies are
 * shared depends on the providers.
 */
package com.lorroza.android.commerce.ui.presenter.discount;

import com.lorroza.android.commerce.business.discount.DiscountHelper;
import com.lorroza.android.commerce.business.shipping.ShippingPuller;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.ui.viewmodel.shipping.ShippingMapper;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DiscountShippingPresenter_Factory implements Factory<DiscountShippingPresenter> {
  private final Provider<Bus> busProvider;

  /**
   * The two Scheduler providers share a type and are told apart only by position, so the IO one
   * must stay before the UI one in every argument list here.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<ShippingPuller> shippingPullerProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  private final Provider<DiscountHelper> discountHelperProvider;

  /**
   * Supplies the bridge that the presenter passes to its base class.
   */
  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  private final Provider<ShippingMapper> shippingMapperProvider;

  private final Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider;

  public DiscountShippingPresenter_Factory(
      Provider<Bus> busProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<ShippingPuller> shippingPullerProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<DiscountHelper> discountHelperProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<ShippingMapper> shippingMapperProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider) {
    this.busProvider = busProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.shippingPullerProvider = shippingPullerProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.discountHelperProvider = discountHelperProvider;
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.shippingMapperProvider = shippingMapperProvider;
    this.commerceProductEventLoggerProvider = commerceProductEventLoggerProvider;
  }

  @Override
  public DiscountShippingPresenter get() {
    // Providers are read in constructor order on every call, so each get yields a distinct
    // presenter built from whatever each provider returns at that moment.
    return newInstance(busProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get(), shippingPullerProvider.get(), networkConnectorProvider.get(), discountHelperProvider.get(), permissionBridgeProvider.get(), shippingMapperProvider.get(), commerceProductEventLoggerProvider.get());
  }

  /**
   * Static entry point that stores the providers without calling them; nothing is resolved until
   * get.
   */
  public static DiscountShippingPresenter_Factory create(
      Provider<Bus> busProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<ShippingPuller> shippingPullerProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<DiscountHelper> discountHelperProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<ShippingMapper> shippingMapperProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider) {
    return new DiscountShippingPresenter_Factory(busProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, shippingPullerProvider, networkConnectorProvider, discountHelperProvider, permissionBridgeProvider, shippingMapperProvider, commerceProductEventLoggerProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, bypassing the providers. The
   * argument order mirrors the presenter constructor, so swapping the two schedulers would still
   * compile but run work on the wrong thread.
   */
  public static DiscountShippingPresenter newInstance(
      Bus bus,
      Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler,
      ShippingPuller shippingPuller,
      NetworkConnector networkConnector,
      DiscountHelper discountHelper,
      ApplicationPermissionErrorBridge permissionErrorBridge,
      ShippingMapper shippingMapper,
      CommerceProductEventLogger productEventLogger) {
    return new DiscountShippingPresenter(bus, subscribeOnScheduler, observeOnScheduler, shippingPuller, networkConnector, discountHelper, permissionErrorBridge, shippingMapper, productEventLogger);
  }
}
