/*
 * Creates NotificationSettingsViewModel objects for injection. The factory holds five providers.
 * Two of them yield other view models, one for analytics and one for commerce notification
 * settings, which the new view model receives as ordinary constructor arguments. The other three
 * supply a notification settings repository, a SchedulerProvider and a ProductEventLogger. Each
 * get call pulls one value from every provider in constructor order and passes the results to
 * newInstance.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.analytics.notificationsettings.AnalyticsNotificationSettingsViewModel;
import com.lorroza.android.commerce.notificationsettings.CommerceNotificationSettingsViewModel;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.squarespaceapp.repository.NotificationSettingsRepository;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<AnalyticsNotificationSettingsViewModel> analyticsNotificationSettingsViewModelProvider;

  private final Provider<CommerceNotificationSettingsViewModel> commerceNotificationSettingsViewModelProvider;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  /**
   * Despite its name, this field holds a Provider of SchedulerProvider. One get call unwraps it to
   * obtain the SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ProductEventLogger> eventLoggerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public NotificationSettingsViewModel_Factory(
      Provider<AnalyticsNotificationSettingsViewModel> analyticsNotificationSettingsViewModelProvider,
      Provider<CommerceNotificationSettingsViewModel> commerceNotificationSettingsViewModelProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductEventLogger> eventLoggerProvider) {
    this.analyticsNotificationSettingsViewModelProvider = analyticsNotificationSettingsViewModelProvider;
    this.commerceNotificationSettingsViewModelProvider = commerceNotificationSettingsViewModelProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // The five provider calls happen in argument order, analytics first and event logger last. If
    // any of them throws, creation stops before the constructor runs.
    return newInstance(analyticsNotificationSettingsViewModelProvider.get(), commerceNotificationSettingsViewModelProvider.get(), notificationSettingsRepositoryProvider.get(), schedulerProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same five providers in the same order.
   */
  public static NotificationSettingsViewModel_Factory create(
      Provider<AnalyticsNotificationSettingsViewModel> analyticsNotificationSettingsViewModelProvider,
      Provider<CommerceNotificationSettingsViewModel> commerceNotificationSettingsViewModelProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductEventLogger> eventLoggerProvider) {
    return new NotificationSettingsViewModel_Factory(analyticsNotificationSettingsViewModelProvider, commerceNotificationSettingsViewModelProvider, notificationSettingsRepositoryProvider, schedulerProvider, eventLoggerProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, for callers that do not go
   * through providers.
   */
  public static NotificationSettingsViewModel newInstance(
      AnalyticsNotificationSettingsViewModel analyticsNotificationSettingsViewModel,
      CommerceNotificationSettingsViewModel commerceNotificationSettingsViewModel,
      NotificationSettingsRepository notificationSettingsRepository,
      SchedulerProvider schedulerProvider, ProductEventLogger eventLogger) {
    return new NotificationSettingsViewModel(analyticsNotificationSettingsViewModel, commerceNotificationSettingsViewModel, notificationSettingsRepository, schedulerProvider, eventLogger);
  }
}
