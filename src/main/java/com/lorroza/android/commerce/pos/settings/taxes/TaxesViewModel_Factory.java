/*
 * Builds TaxesViewModel instances for Dagger from ten Providers, one for each constructor
 * argument. The constructor and create only store them, so nothing is built until get(). Each
 * get() reads every provider and passes the values to newInstance, which calls the view model
 * constructor directly. The factory keeps no state between calls, so how each dependency is shared
 * depends only on that provider's scoping. Code that already holds the dependencies can call
 * newInstance itself.
 */
package com.lorroza.android.commerce.pos.settings.taxes;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.business.SiteHelper;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.sitelist.repository.SitesListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaxesViewModel_Factory implements Factory<TaxesViewModel> {
  // Providers kept in the order of the TaxesViewModel constructor parameters and read only inside
  // get(); they include the TaxRateErrorHandler and TaxesConverter factories shown alongside.
  private final Provider<TaxesConverter> taxesConverterProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<SiteHelper> siteHelperProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TaxRateErrorHandler> taxRateErrorHandlerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  // Stores the providers without calling any, so a failing dependency shows up only on the first
  // get().
  public TaxesViewModel_Factory(Provider<TaxesConverter> taxesConverterProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<AuthStore> authStoreProvider, Provider<SiteHelper> siteHelperProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TaxRateErrorHandler> taxRateErrorHandlerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnector> networkConnectorProvider) {
    this.taxesConverterProvider = taxesConverterProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.siteHelperProvider = siteHelperProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.schedulerProvider = schedulerProvider;
    this.taxRateErrorHandlerProvider = taxRateErrorHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectorProvider = networkConnectorProvider;
  }

  // Reads all ten providers once per call and returns a new view model each time, with the values
  // the providers give at that moment.
  @Override
  public TaxesViewModel get() {
    return newInstance(taxesConverterProvider.get(), settingsRepositoryProvider.get(), sitesListRepositoryProvider.get(), authStoreProvider.get(), siteHelperProvider.get(), posRoutePublisherProvider.get(), schedulerProvider.get(), taxRateErrorHandlerProvider.get(), eventTrackerProvider.get(), networkConnectorProvider.get());
  }

  // Static entry point that is the same as the constructor; every call returns a new factory
  // holding the given providers.
  public static TaxesViewModel_Factory create(Provider<TaxesConverter> taxesConverterProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<AuthStore> authStoreProvider, Provider<SiteHelper> siteHelperProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TaxRateErrorHandler> taxRateErrorHandlerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnector> networkConnectorProvider) {
    return new TaxesViewModel_Factory(taxesConverterProvider, settingsRepositoryProvider, sitesListRepositoryProvider, authStoreProvider, siteHelperProvider, posRoutePublisherProvider, schedulerProvider, taxRateErrorHandlerProvider, eventTrackerProvider, networkConnectorProvider);
  }

  // Forwards its arguments unchanged to the TaxesViewModel constructor; any null or precondition
  // handling is left to that constructor.
  public static TaxesViewModel newInstance(TaxesConverter taxesConverter,
      SettingsRepository settingsRepository, SitesListRepository sitesListRepository,
      AuthStore authStore, SiteHelper siteHelper, PosRoutePublisher posRoutePublisher,
      SchedulerProvider schedulerProvider, TaxRateErrorHandler taxRateErrorHandler,
      EventTracker eventTracker, NetworkConnector networkConnector) {
    return new TaxesViewModel(taxesConverter, settingsRepository, sitesListRepository, authStore, siteHelper, posRoutePublisher, schedulerProvider, taxRateErrorHandler, eventTracker, networkConnector);
  }
}
