/*
 * Creates TrafficOverviewViewModel instances for Dagger from nine providers: auth, two
 * repositories, schedulers, a converter, three event loggers and a tab selector. create() and the
 * constructor only store the providers, and nothing is resolved until get(). Each get() takes one
 * value from every provider and passes them by position through newInstance() into the view model
 * constructor, so every call builds a separate view model.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.squarespaceapp.conversion.TrafficOverviewConverter;
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository;
import com.lorroza.android.squarespaceapp.repository.TrafficOverviewRepository;
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider;
import com.lorroza.android.squarespaceapp.ui.router.TabSelector;
import com.lorroza.android.tracker.operational.OpEventLogger;
import com.lorroza.android.tracking.LegacyEventLogger;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficOverviewViewModel_Factory implements Factory<TrafficOverviewViewModel> {
  /**
   * Each field holds a provider rather than a resolved object, so dependencies are fetched on
   * every get() call. Whether they differ between calls depends on each binding's scope.
   */
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TrafficOverviewRepository> trafficOverviewRepositoryProvider;

  private final Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider;

  /**
   * Named schedulerProvider although it wraps a SchedulerProvider, so get() calls it to obtain the
   * SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TrafficOverviewConverter> renderableConverterProvider;

  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<TabSelector> tabSelectorProvider;

  public TrafficOverviewViewModel_Factory(Provider<AuthStore> authStoreProvider,
      Provider<TrafficOverviewRepository> trafficOverviewRepositoryProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrafficOverviewConverter> renderableConverterProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider, Provider<TabSelector> tabSelectorProvider) {
    this.authStoreProvider = authStoreProvider;
    this.trafficOverviewRepositoryProvider = trafficOverviewRepositoryProvider;
    this.accountPermissionsRepositoryProvider = accountPermissionsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.renderableConverterProvider = renderableConverterProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.tabSelectorProvider = tabSelectorProvider;
  }

  @Override
  public TrafficOverviewViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in constructor
    // order, from authStoreProvider to tabSelectorProvider. If one throws, the ones after it are
    // not called and no view model is created.
    return newInstance(authStoreProvider.get(), trafficOverviewRepositoryProvider.get(), accountPermissionsRepositoryProvider.get(), schedulerProvider.get(), renderableConverterProvider.get(), eventLoggerProvider.get(), productEventLoggerProvider.get(), opEventLoggerProvider.get(), tabSelectorProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It does no null checks, so a missing
   * provider only fails later, when get() calls it.
   */
  public static TrafficOverviewViewModel_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<TrafficOverviewRepository> trafficOverviewRepositoryProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrafficOverviewConverter> renderableConverterProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider, Provider<TabSelector> tabSelectorProvider) {
    return new TrafficOverviewViewModel_Factory(authStoreProvider, trafficOverviewRepositoryProvider, accountPermissionsRepositoryProvider, schedulerProvider, renderableConverterProvider, eventLoggerProvider, productEventLoggerProvider, opEventLoggerProvider, tabSelectorProvider);
  }

  /**
   * Takes already-resolved dependencies, so a caller holding instances can skip the providers. The
   * arguments go straight to the TrafficOverviewViewModel constructor in the same order. Any
   * change to that constructor's parameters must be mirrored here, in create() and in get().
   */
  public static TrafficOverviewViewModel newInstance(AuthStore authStore,
      TrafficOverviewRepository trafficOverviewRepository,
      AccountPermissionsRepository accountPermissionsRepository, SchedulerProvider schedulerProvider,
      TrafficOverviewConverter renderableConverter, LegacyEventLogger eventLogger,
      ProductEventLogger productEventLogger, OpEventLogger opEventLogger, TabSelector tabSelector) {
    return new TrafficOverviewViewModel(authStore, trafficOverviewRepository, accountPermissionsRepository, schedulerProvider, renderableConverter, eventLogger, productEventLogger, opEventLogger, tabSelector);
  }
}
