/*
 * Builds AnalyticsUpdateWorker instances by combining a caller-supplied Context and
 * WorkerParameters with six dependencies drawn from injected providers. The assisted factory
 * implementation calls get, which pulls one value from each provider and passes all eight
 * arguments through newInstance to the worker constructor. create is the static entry point for
 * wiring a factory from providers, and newInstance lets callers that already hold the dependencies
 * skip the providers. Only the final provider fields are kept, so one factory can serve any number
 * of workers.
 */
package com.lorroza.android.analytics.pull;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkerParameters;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.repository.NotificationSettingsRepository;
import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.tracker.operational.OpEventLogger;

import javax.inject.Provider;

public final class AnalyticsUpdateWorker_Factory {
  /**
   * Providers are stored rather than resolved values, so each get call asks them afresh; whether
   * that yields a shared or a new object depends on each provider's binding.
   */
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  public AnalyticsUpdateWorker_Factory(Provider<AuthStore> authStoreProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    this.authStoreProvider = authStoreProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.analyticsClientProvider = analyticsClientProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
  }

  public AnalyticsUpdateWorker get(Context context, WorkerParameters params) {
    // The context and params come straight from the caller, and the six provider values follow in
    // constructor order; all eight parameter types differ, so a swapped argument fails to compile
    // rather than miswiring silently.
    return newInstance(context, params, authStoreProvider.get(), notificationManagerProvider.get(), analyticsClientProvider.get(), productEventLoggerProvider.get(), opEventLoggerProvider.get(), notificationSettingsRepositoryProvider.get());
  }

  public static AnalyticsUpdateWorker_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    return new AnalyticsUpdateWorker_Factory(authStoreProvider, notificationManagerProvider, analyticsClientProvider, productEventLoggerProvider, opEventLoggerProvider, notificationSettingsRepositoryProvider);
  }

  public static AnalyticsUpdateWorker newInstance(Context context, WorkerParameters params,
      AuthStore authStore, NotificationManagerCompat notificationManagerCompat,
      AnalyticsClient analyticsClient, ProductEventLogger productEventLogger,
      OpEventLogger opEventLogger,
      NotificationSettingsRepository notificationSettingsRepository) {
    // Constructor argument order is context, params, auth store, notification manager, analytics
    // client, product logger, op logger, then settings repository.
    return new AnalyticsUpdateWorker(context, params, authStore, notificationManagerCompat, analyticsClient, productEventLogger, opEventLogger, notificationSettingsRepository);
  }
}
