/*
 * Dagger factory that builds AnalyticsUpdateWorker.Factory objects. It hands the six Provider
 * objects themselves to the Factory constructor instead of resolving them. So no AnalyticsClient,
 * AuthStore, NotificationManagerCompat, ProductEventLogger, OpEventLogger or
 * NotificationSettingsRepository is obtained when get() runs; that happens only when
 * AnalyticsUpdateWorker.Factory calls the providers. Each get() constructs a fresh
 * AnalyticsUpdateWorker.Factory around the same six providers.
 */
package com.lorroza.android.analytics.pull;

import androidx.core.app.NotificationManagerCompat;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.repository.NotificationSettingsRepository;
import com.lorroza.android.auth.AuthStore;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsUpdateWorker_Factory_Factory implements Factory<AnalyticsUpdateWorker.Factory> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  /**
   * Stores the six providers unchanged; their order here matches the order that newInstance and
   * the Factory constructor expect.
   */
  public AnalyticsUpdateWorker_Factory_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
  }

  @Override
  public AnalyticsUpdateWorker.Factory get() {
    // Passes the provider fields rather than calling get() on them, which defers every dependency
    // lookup to the worker factory.
    return newInstance(analyticsClientProvider, authStoreProvider, notificationManagerProvider, productEventLoggerProvider, opEventLoggerProvider, notificationSettingsRepositoryProvider);
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static AnalyticsUpdateWorker_Factory_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    return new AnalyticsUpdateWorker_Factory_Factory(analyticsClientProvider, authStoreProvider, notificationManagerProvider, productEventLoggerProvider, opEventLoggerProvider, notificationSettingsRepositoryProvider);
  }

  /**
   * Public and static, so a worker factory can be built from any six providers without creating
   * this class.
   */
  public static AnalyticsUpdateWorker.Factory newInstance(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    // The argument order must match the Factory constructor's parameters; all six provider types
    // differ, so a swapped pair fails to compile.
    return new AnalyticsUpdateWorker.Factory(analyticsClientProvider, authStoreProvider, notificationManagerProvider, productEventLoggerProvider, opEventLoggerProvider, notificationSettingsRepositoryProvider);
  }
}
