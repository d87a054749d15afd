/*
 * Builds InventoryViewModel instances for Dagger from twelve providers covering products, the
 * inventory converter, schedulers, the cart, site lists, auth storage and preferences, routing,
 * error handling, settings, event tracking and network access. The constructor and create only
 * store the providers. get resolves every one of them and forwards the results to newInstance,
 * which is the single call site of the InventoryViewModel constructor. The same twelve-parameter
 * order runs through the constructor, create, get and newInstance, and it must match
 * InventoryViewModel's constructor.
 */
package com.lorroza.android.commerce.pos.inventory.list;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.authstore.PreferenceAccessor;
import com.lorroza.android.commerce.pos.cart.CartRepository;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.sitelist.repository.SitesListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryViewModel_Factory implements Factory<InventoryViewModel> {
  /**
   * Each field is held for the factory's lifetime and read on every get call; none is resolved at
   * construction.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<InventoryConverter> converterProvider;

  /**
   * Holds a Provider of SchedulerProvider; its get returns the SchedulerProvider that is passed
   * on, not a further provider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<PosErrorHandler> posErrorHandlerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  /**
   * Resolves to a PreferenceAccessor, which is passed to the view model as its prefs argument.
   */
  private final Provider<PreferenceAccessor> prefsProvider;

  /**
   * Every parameter has a different Provider type, so passing them out of order in create fails to
   * compile rather than wiring the wrong dependency.
   */
  public InventoryViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<InventoryConverter> converterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<PreferenceAccessor> prefsProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.converterProvider = converterProvider;
    this.schedulerProvider = schedulerProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.posErrorHandlerProvider = posErrorHandlerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public InventoryViewModel get() {
    // Provider calls run left to right, product repository first and preferences last; if one
    // throws, the later ones are not called and no view model is built. Nothing is cached here, so
    // each call returns a new InventoryViewModel built from whatever instances the providers
    // supply at that moment.
    return newInstance(productRepositoryProvider.get(), converterProvider.get(), schedulerProvider.get(), cartRepositoryProvider.get(), sitesListRepositoryProvider.get(), authStoreProvider.get(), posRoutePublisherProvider.get(), posErrorHandlerProvider.get(), settingsRepositoryProvider.get(), eventTrackerProvider.get(), networkConnectorProvider.get(), prefsProvider.get());
  }

  /**
   * Wraps the providers in a new factory without resolving any of them, so no dependency is
   * created by this call.
   */
  public static InventoryViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<InventoryConverter> converterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<PreferenceAccessor> prefsProvider) {
    return new InventoryViewModel_Factory(productRepositoryProvider, converterProvider, schedulerProvider, cartRepositoryProvider, sitesListRepositoryProvider, authStoreProvider, posRoutePublisherProvider, posErrorHandlerProvider, settingsRepositoryProvider, eventTrackerProvider, networkConnectorProvider, prefsProvider);
  }

  /**
   * Calls the constructor directly with already resolved dependencies, skipping the providers; get
   * routes through here so construction happens in one place.
   */
  public static InventoryViewModel newInstance(ProductRepository productRepository,
      InventoryConverter converter, SchedulerProvider schedulerProvider,
      CartRepository cartRepository, SitesListRepository sitesListRepository, AuthStore authStore,
      PosRoutePublisher posRoutePublisher, PosErrorHandler posErrorHandler,
      SettingsRepository settingsRepository, EventTracker eventTracker,
      NetworkConnector networkConnector, PreferenceAccessor prefs) {
    return new InventoryViewModel(productRepository, converter, schedulerProvider, cartRepository, sitesListRepository, authStore, posRoutePublisher, posErrorHandler, settingsRepository, eventTracker, networkConnector, prefs);
  }
}
