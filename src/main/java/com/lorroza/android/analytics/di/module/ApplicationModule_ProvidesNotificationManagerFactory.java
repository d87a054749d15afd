/*
 * Supplies the platform NotificationManager for dependency injection. get() fetches the
 * Application from the provider and hands it with the module to the static
 * providesNotificationManager. That helper calls the module method and fails on a null result, and
 * create only wraps the constructor.
 */
package com.lorroza.android.analytics.di.module;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesNotificationManagerFactory implements Factory<NotificationManager> {
  private final ApplicationModule module;

  private final Provider<Application> contextProvider;

  public ApplicationModule_ProvidesNotificationManagerFactory(ApplicationModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // The provider is consulted on each call, so no Application is cached here.
    return providesNotificationManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesNotificationManagerFactory create(ApplicationModule module, Provider<Application> contextProvider) {
    return new ApplicationModule_ProvidesNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager providesNotificationManager(ApplicationModule instance, Application context) {
    // A null from the module method becomes a NullPointerException here instead of a null
    // dependency.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationManager(context));
  }
}
