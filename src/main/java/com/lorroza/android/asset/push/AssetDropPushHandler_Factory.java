/*
 * Creates AssetDropPushHandler objects wired with the Application, both the compat and the
 * platform notification manager, and a ProductEventLogger. get() pulls all four from their
 * providers and passes them to newInstance(), which calls the handler's constructor. create() only
 * stores the providers, so nothing is resolved until get() runs.
 */
package com.lorroza.android.asset.push;

import android.app.Application;
import android.app.NotificationManager;

import androidx.core.app.NotificationManagerCompat;

import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetDropPushHandler_Factory implements Factory<AssetDropPushHandler> {
  /**
   * Holds the Application, although the handler's matching parameter is named context.
   */
  private final Provider<Application> contextProvider;

  /**
   * Both the androidx compat manager and the framework NotificationManager are injected, and the
   * handler receives each as a separate argument.
   */
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  public AssetDropPushHandler_Factory(Provider<Application> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
  }

  @Override
  public AssetDropPushHandler get() {
    // Arguments are resolved in the order of the handler constructor's parameters: application,
    // compat manager, platform manager, logger. A new handler is built on each call.
    return newInstance(contextProvider.get(), notificationManagerCompatProvider.get(), notificationManagerProvider.get(), productEventLoggerProvider.get());
  }

  public static AssetDropPushHandler_Factory create(Provider<Application> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    return new AssetDropPushHandler_Factory(contextProvider, notificationManagerCompatProvider, notificationManagerProvider, productEventLoggerProvider);
  }

  public static AssetDropPushHandler newInstance(Application context,
      NotificationManagerCompat notificationManagerCompat, NotificationManager notificationManager,
      ProductEventLogger productEventLogger) {
    return new AssetDropPushHandler(context, notificationManagerCompat, notificationManager, productEventLogger);
  }
}
