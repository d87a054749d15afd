/*
 * Builds DiscountDetailsPresenter instances for dependency injection by holding one Provider per
 * constructor argument and resolving them only when a presenter is requested. The providers are
 * stored once, through the constructor or the static create method. Each get call asks every
 * provider for a value in a fixed order and hands the fourteen values to newInstance, which calls
 * the presenter constructor directly. Because newInstance always uses new, every get call yields a
 * separate presenter. Whether those presenters share dependencies depends entirely on what each
 * Provider returns.
 */
package com.lorroza.android.commerce.ui.presenter.discount;

import com.lorroza.android.commerce.business.discount.DiscountRepository;
import com.lorroza.android.commerce.business.discount.DiscountSharer;
import com.lorroza.android.commerce.business.discount.RefreshDiscountsRelay;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.external.api.website.WebsiteBetaFlagsRepository;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.sitelist.repository.SitesListRepository;
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Implements the dagger Factory interface so the injection graph can use it as a source of
 * presenters. Its only state is the fourteen final provider references, which are never reassigned
 * after construction.
 */
public final class DiscountDetailsPresenter_Factory implements Factory<DiscountDetailsPresenter> {
  private final Provider<Bus> busProvider;

  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  /**
   * The two Scheduler providers have the same type and are told apart only by position. Passing
   * them to the constructor or to create in swapped order still compiles, but gives the presenter
   * its subscribe and observe schedulers the wrong way round.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  private final Provider<DiscountRepository> discountRepositoryProvider;

  private final Provider<DiscountSharer> discountSharerProvider;

  private final Provider<WebsiteBetaFlagsRepository> websiteBetaFlagsRepositoryProvider;

  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  private final Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<RefreshDiscountsRelay> refreshDiscountsRelayProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates no
   * dependencies; resolution waits until get.
   */
  public DiscountDetailsPresenter_Factory(Provider<Bus> busProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<DiscountRepository> discountRepositoryProvider,
      Provider<DiscountSharer> discountSharerProvider,
      Provider<WebsiteBetaFlagsRepository> websiteBetaFlagsRepositoryProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<RefreshDiscountsRelay> refreshDiscountsRelayProvider) {
    this.busProvider = busProvider;
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.discountRepositoryProvider = discountRepositoryProvider;
    this.discountSharerProvider = discountSharerProvider;
    this.websiteBetaFlagsRepositoryProvider = websiteBetaFlagsRepositoryProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.commerceProductEventLoggerProvider = commerceProductEventLoggerProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.refreshDiscountsRelayProvider = refreshDiscountsRelayProvider;
  }

  @Override
  public DiscountDetailsPresenter get() {
    // Calls get on each provider every time, in the same order as the presenter constructor's
    // parameters, then delegates to newInstance. The argument order must match newInstance's
    // signature exactly. If any provider throws here, creation stops and no presenter is returned.
    return newInstance(busProvider.get(), permissionBridgeProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get(), networkConnectorProvider.get(), discountRepositoryProvider.get(), discountSharerProvider.get(), websiteBetaFlagsRepositoryProvider.get(), preferenceAccessorProvider.get(), eventTrackerProvider.get(), sitesListRepositoryProvider.get(), commerceProductEventLoggerProvider.get(), siteConfigRepositoryProvider.get(), refreshDiscountsRelayProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order. It
   * builds a new factory on every call rather than reusing one.
   */
  public static DiscountDetailsPresenter_Factory create(Provider<Bus> busProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<DiscountRepository> discountRepositoryProvider,
      Provider<DiscountSharer> discountSharerProvider,
      Provider<WebsiteBetaFlagsRepository> websiteBetaFlagsRepositoryProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<RefreshDiscountsRelay> refreshDiscountsRelayProvider) {
    return new DiscountDetailsPresenter_Factory(busProvider, permissionBridgeProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, networkConnectorProvider, discountRepositoryProvider, discountSharerProvider, websiteBetaFlagsRepositoryProvider, preferenceAccessorProvider, eventTrackerProvider, sitesListRepositoryProvider, commerceProductEventLoggerProvider, siteConfigRepositoryProvider, refreshDiscountsRelayProvider);
  }

  /**
   * Constructs a presenter from already-resolved dependencies, skipping the providers entirely, so
   * code that has the values at hand can build one without a factory. Arguments are forwarded
   * unchanged and in the same order to the presenter constructor.
   */
  public static DiscountDetailsPresenter newInstance(Bus bus,
      ApplicationPermissionErrorBridge permissionBridge, Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler, NetworkConnector networkConnector,
      DiscountRepository discountRepository, DiscountSharer discountSharer,
      WebsiteBetaFlagsRepository websiteBetaFlagsRepository, PreferenceAccessor preferenceAccessor,
      EventTracker eventTracker, SitesListRepository sitesListRepository,
      CommerceProductEventLogger commerceProductEventLogger,
      SiteConfigRepository siteConfigRepository, RefreshDiscountsRelay refreshDiscountsRelay) {
    return new DiscountDetailsPresenter(bus, permissionBridge, subscribeOnScheduler, observeOnScheduler, networkConnector, discountRepository, discountSharer, websiteBetaFlagsRepository, preferenceAccessor, eventTracker, sitesListRepository, commerceProductEventLogger, siteConfigRepository, refreshDiscountsRelay);
  }
}
