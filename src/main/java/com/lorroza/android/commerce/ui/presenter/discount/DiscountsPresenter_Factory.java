/*
 * Dagger factory that supplies DiscountsPresenter instances from nine providers, one for each
 * constructor argument. create stores the providers. get reads each one at call time and hands the
 * values to newInstance, which calls the DiscountsPresenter constructor in the same order. Each
 * call to get builds a new presenter.
 */
package com.lorroza.android.commerce.ui.presenter.discount;

import com.lorroza.android.commerce.business.discount.DiscountRepository;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.ui.conversion.DiscountMapper;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountsPresenter_Factory implements Factory<DiscountsPresenter> {
  /**
   * Each field holds one provider and is read only inside get, never at construction.
   */
  private final Provider<Router> routerProvider;

  private final Provider<DiscountRepository> discountRepositoryProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  /**
   * Unlike the shipping presenter factory, this one passes a single SchedulerProvider rather than
   * two separate Scheduler providers.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  private final Provider<DiscountMapper> discountMapperProvider;

  private final Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider;

  /**
   * Supplies the permission error bridge, which goes eighth in the presenter constructor's
   * argument list.
   */
  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  /**
   * Each parameter is stored unchanged; no provider is called until get.
   */
  public DiscountsPresenter_Factory(
      Provider<Router> routerProvider,
      Provider<DiscountRepository> discountRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<DiscountMapper> discountMapperProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.discountRepositoryProvider = discountRepositoryProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.discountMapperProvider = discountMapperProvider;
    this.commerceProductEventLoggerProvider = commerceProductEventLoggerProvider;
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
  }

  @Override
  public DiscountsPresenter get() {
    // Every provider is read on each call, in constructor order, so repeated calls build separate
    // presenters. Whether they share dependencies depends on what the providers return.
    return newInstance(routerProvider.get(), discountRepositoryProvider.get(), networkConnectorProvider.get(), schedulerProvider.get(), preferenceAccessorProvider.get(), discountMapperProvider.get(), commerceProductEventLoggerProvider.get(), permissionBridgeProvider.get(), siteConfigRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, kept so callers need not use new directly.
   */
  public static DiscountsPresenter_Factory create(
      Provider<Router> routerProvider,
      Provider<DiscountRepository> discountRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<DiscountMapper> discountMapperProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider) {
    return new DiscountsPresenter_Factory(routerProvider, discountRepositoryProvider, networkConnectorProvider, schedulerProvider, preferenceAccessorProvider, discountMapperProvider, commerceProductEventLoggerProvider, permissionBridgeProvider, siteConfigRepositoryProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, bypassing the providers. Every
   * parameter here has a distinct type, so unlike the two Scheduler arguments of the shipping
   * factory, none can be swapped with another by position unnoticed.
   */
  public static DiscountsPresenter newInstance(
      Router router,
      DiscountRepository discountRepository,
      NetworkConnector networkConnector,
      SchedulerProvider schedulerProvider,
      PreferenceAccessor preferenceAccessor,
      DiscountMapper discountMapper,
      CommerceProductEventLogger commerceProductEventLogger,
      ApplicationPermissionErrorBridge permissionErrorBridge,
      SiteConfigRepository siteConfigRepository) {
    return new DiscountsPresenter(router, discountRepository, networkConnector, schedulerProvider, preferenceAccessor, discountMapper, commerceProductEventLogger, permissionErrorBridge, siteConfigRepository);
  }
}
