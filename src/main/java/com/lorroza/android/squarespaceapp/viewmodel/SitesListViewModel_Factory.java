/*
 * Builds SitesListViewModel instances for Dagger from nine injected providers: sites list
 * repository, site selection, auth and user stores, a support checker, schedulers, a converter and
 * two event loggers. The constructor or create stores the providers. Each get asks every provider
 * for a value once and passes the nine results to newInstance, which calls the view model
 * constructor.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.authstore.UserStore;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.sitelist.repository.SitesListRepository;
import com.lorroza.android.squarespaceapp.business.SiteSelectionHelper;
import com.lorroza.android.squarespaceapp.conversion.SitesListConverter;
import com.lorroza.android.squarespaceapp.util.SiteSupportChecker;
import com.lorroza.android.tracker.operational.OpEventLogger;
import com.lorroza.android.tracking.LegacyEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SitesListViewModel_Factory implements Factory<SitesListViewModel> {
  /**
   * Each provider field is final, set once in the constructor and read only by get.
   */
  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  private final Provider<SiteSelectionHelper> siteSelectionHelperProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<SiteSupportChecker> siteSupportCheckerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SitesListConverter> sitesListConverterProvider;

  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<UserStore> userStoreProvider;

  /**
   * Takes the nine providers in the same order newInstance takes its arguments. Nothing is
   * validated, so a null provider surfaces as a NullPointerException only when get is called.
   */
  public SitesListViewModel_Factory(Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SiteSelectionHelper> siteSelectionHelperProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<SiteSupportChecker> siteSupportCheckerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SitesListConverter> sitesListConverterProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider, Provider<UserStore> userStoreProvider) {
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.siteSelectionHelperProvider = siteSelectionHelperProvider;
    this.authStoreProvider = authStoreProvider;
    this.siteSupportCheckerProvider = siteSupportCheckerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sitesListConverterProvider = sitesListConverterProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public SitesListViewModel get() {
    // Arguments are evaluated left to right, so the sites list repository is requested first and
    // the user store last. If any provider throws, the view model is not built and the later
    // providers are not asked.
    return newInstance(sitesListRepositoryProvider.get(), siteSelectionHelperProvider.get(), authStoreProvider.get(), siteSupportCheckerProvider.get(), schedulerProvider.get(), sitesListConverterProvider.get(), eventLoggerProvider.get(), opEventLoggerProvider.get(), userStoreProvider.get());
  }

  /**
   * Returns a new factory on every call. The providers are its only state, so two factories over
   * the same providers behave alike.
   */
  public static SitesListViewModel_Factory create(
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SiteSelectionHelper> siteSelectionHelperProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<SiteSupportChecker> siteSupportCheckerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SitesListConverter> sitesListConverterProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider, Provider<UserStore> userStoreProvider) {
    return new SitesListViewModel_Factory(sitesListRepositoryProvider, siteSelectionHelperProvider, authStoreProvider, siteSupportCheckerProvider, schedulerProvider, sitesListConverterProvider, eventLoggerProvider, opEventLoggerProvider, userStoreProvider);
  }

  /**
   * Arguments are matched only by position, so this call must follow any reordering of the
   * SitesListViewModel constructor parameters.
   */
  public static SitesListViewModel newInstance(SitesListRepository sitesListRepository,
      SiteSelectionHelper siteSelectionHelper, AuthStore authStore,
      SiteSupportChecker siteSupportChecker, SchedulerProvider schedulerProvider,
      SitesListConverter sitesListConverter, LegacyEventLogger eventLogger,
      OpEventLogger opEventLogger, UserStore userStore) {
    return new SitesListViewModel(sitesListRepository, siteSelectionHelper, authStore, siteSupportChecker, schedulerProvider, sitesListConverter, eventLogger, opEventLogger, userStore);
  }
}
