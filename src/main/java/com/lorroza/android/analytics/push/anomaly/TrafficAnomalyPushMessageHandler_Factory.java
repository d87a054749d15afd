/*
 * Builds TrafficAnomalyPushMessageHandler instances from four providers: the Application used as
 * the handler's context, a Gson instance, and both the compat and the platform notification
 * managers. get pulls one value from each provider and passes them, in that order, to newInstance,
 * which calls the handler constructor. create is the static way to assemble the factory from
 * providers.
 */
package com.lorroza.android.analytics.push.anomaly;

import android.app.Application;
import android.app.NotificationManager;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficAnomalyPushMessageHandler_Factory implements Factory<TrafficAnomalyPushMessageHandler> {
  /**
   * Supplies the Application, which the handler receives as its context parameter.
   */
  private final Provider<Application> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * A NotificationManagerCompat and a platform NotificationManager are both injected; they are
   * distinct bindings, so each needs its own provider.
   */
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public TrafficAnomalyPushMessageHandler_Factory(Provider<Application> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public TrafficAnomalyPushMessageHandler get() {
    // Each call constructs a new handler, and no instance is kept here.
    return newInstance(contextProvider.get(), gsonProvider.get(), notificationManagerCompatProvider.get(), notificationManagerProvider.get());
  }

  public static TrafficAnomalyPushMessageHandler_Factory create(Provider<Application> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new TrafficAnomalyPushMessageHandler_Factory(contextProvider, gsonProvider, notificationManagerCompatProvider, notificationManagerProvider);
  }

  public static TrafficAnomalyPushMessageHandler newInstance(Application context, Gson gson,
      NotificationManagerCompat notificationManagerCompat,
      NotificationManager notificationManager) {
    return new TrafficAnomalyPushMessageHandler(context, gson, notificationManagerCompat, notificationManager);
  }
}
