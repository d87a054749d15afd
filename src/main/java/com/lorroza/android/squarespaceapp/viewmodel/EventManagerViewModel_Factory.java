/*
 * Builds EventManagerViewModel instances for dependency injection from five Providers, one per
 * view model constructor argument. The constructor and create only store the Providers, so no
 * dependency is resolved until get runs. get asks each Provider for a value and passes the results
 * to newInstance, which calls the view model constructor directly. Each get call builds a new view
 * model. The argument order in get, newInstance and the view model constructor must stay aligned.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider;
import com.lorroza.android.tracking.LegacyEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventManagerViewModel_Factory implements Factory<EventManagerViewModel> {
  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  /**
   * This SchedulerProvider is the type from the squarespaceapp.schedulers package, not the
   * commons.rx.scheduler type that EventSettingsViewModel_Factory and
   * FeaturesMessagingViewModel_Factory take, so the two are not interchangeable.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  public EventManagerViewModel_Factory(
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider,
      Provider<AuthStore> authStoreProvider) {
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.accountPermissionsRepositoryProvider = accountPermissionsRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public EventManagerViewModel get() {
    // Java evaluates arguments left to right, so the Providers are queried in field order: site
    // layout, schedulers, event logger, account permissions, then auth store. If one throws, the
    // later ones are never called and no view model is built.
    return newInstance(siteLayoutRepositoryProvider.get(), schedulerProvider.get(), eventLoggerProvider.get(), accountPermissionsRepositoryProvider.get(), authStoreProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; like the constructor, it stores the
   * Providers without calling them.
   */
  public static EventManagerViewModel_Factory create(
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider,
      Provider<AuthStore> authStoreProvider) {
    return new EventManagerViewModel_Factory(siteLayoutRepositoryProvider, schedulerProvider, eventLoggerProvider, accountPermissionsRepositoryProvider, authStoreProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies build the view model without going
   * through any Provider.
   */
  public static EventManagerViewModel newInstance(SiteLayoutRepository siteLayoutRepository,
      SchedulerProvider schedulerProvider, LegacyEventLogger eventLogger,
      AccountPermissionsRepository accountPermissionsRepository, AuthStore authStore) {
    return new EventManagerViewModel(siteLayoutRepository, schedulerProvider, eventLogger, accountPermissionsRepository, authStore);
  }
}
