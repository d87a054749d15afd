/*
 * Supplies a NotificationManagerCompat for dependency injection. get() asks the provider for the
 * current Application and passes it with the module to the static
 * providesNotificationManagerCompat, which calls the module method and rejects a null result.
 * create builds a factory from the same two inputs, and the static helper lets a caller use the
 * module directly without a factory.
 */
package com.lorroza.android.analytics.di.module;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final ApplicationModule module;

  /**
   * Read on every get(), so the Application is fetched anew each time rather than held by this
   * factory.
   */
  private final Provider<Application> contextProvider;

  public ApplicationModule_ProvidesNotificationManagerCompatFactory(ApplicationModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return providesNotificationManagerCompat(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesNotificationManagerCompatFactory create(ApplicationModule module, Provider<Application> contextProvider) {
    return new ApplicationModule_ProvidesNotificationManagerCompatFactory(module, contextProvider);
  }

  public static NotificationManagerCompat providesNotificationManagerCompat(ApplicationModule instance, Application context) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get() never passes null on to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationManagerCompat(context));
  }
}
