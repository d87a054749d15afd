/*
 * Builds AnalyticsNotificationSettingsViewModel instances for Dagger dependency injection. The
 * factory keeps seven providers, one per view model constructor dependency. Each get() call pulls
 * a value from every provider and passes them by position to newInstance, which calls the view
 * model constructor. create is a static alternative to the constructor, and newInstance builds the
 * view model directly from dependencies that are already resolved.
 */
package com.lorroza.android.analytics.notificationsettings;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repository.NotificationSettingsRepository;
import com.lorroza.android.analytics.repository.SitesRepository;
import com.lorroza.android.analytics.ui.router.AppRouter;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsNotificationSettingsViewModel_Factory implements Factory<AnalyticsNotificationSettingsViewModel> {
  /**
   * The providers are held unresolved, so dependencies are looked up on each get() rather than
   * when the factory is built.
   */
  private final Provider<NotificationSettingsConverter> notificationSettingsConverterProvider;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  private final Provider<AppRouter> routerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  /**
   * Only stores the providers and invokes none of them, so building the factory creates no
   * dependencies.
   */
  public AnalyticsNotificationSettingsViewModel_Factory(
      Provider<NotificationSettingsConverter> notificationSettingsConverterProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<AppRouter> routerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    this.notificationSettingsConverterProvider = notificationSettingsConverterProvider;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
    this.routerProvider = routerProvider;
    this.schedulerProvider = schedulerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  @Override
  public AnalyticsNotificationSettingsViewModel get() {
    return newInstance(notificationSettingsConverterProvider.get(),
        sitesRepositoryProvider.get(),
        notificationSettingsRepositoryProvider.get(),
        routerProvider.get(),
        schedulerProvider.get(),
        productEventLoggerProvider.get(),
        opEventLoggerProvider.get());
  }

  /**
   * Static wrapper around the constructor with the same argument order; it keeps no cache, so
   * every call returns a new factory.
   */
  public static AnalyticsNotificationSettingsViewModel_Factory create(
      Provider<NotificationSettingsConverter> notificationSettingsConverterProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<AppRouter> routerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    return new AnalyticsNotificationSettingsViewModel_Factory(notificationSettingsConverterProvider, sitesRepositoryProvider, notificationSettingsRepositoryProvider, routerProvider, schedulerProvider, productEventLoggerProvider, opEventLoggerProvider);
  }

  /**
   * Does the actual construction from resolved dependencies, and get() delegates here. A change to
   * the view model constructor's parameters must be mirrored here, in get(), in create and in this
   * factory's constructor and fields.
   */
  public static AnalyticsNotificationSettingsViewModel newInstance(
      NotificationSettingsConverter notificationSettingsConverter,
      SitesRepository sitesRepository,
      NotificationSettingsRepository notificationSettingsRepository, AppRouter router,
      SchedulerProvider schedulerProvider, ProductEventLogger productEventLogger,
      OpEventLogger opEventLogger) {
    return new AnalyticsNotificationSettingsViewModel(notificationSettingsConverter, sitesRepository, notificationSettingsRepository, router, schedulerProvider, productEventLogger, opEventLogger);
  }
}
