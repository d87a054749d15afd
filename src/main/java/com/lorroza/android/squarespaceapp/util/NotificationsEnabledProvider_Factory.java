/*
 * Creates NotificationsEnabledProvider objects from an Android Context. The Context is taken from
 * contextProvider on each get(), or handed straight to newInstance().
 */
package com.lorroza.android.squarespaceapp.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsEnabledProvider_Factory implements Factory<NotificationsEnabledProvider> {
  /**
   * This field is typed as Context rather than Application. Each instance therefore receives
   * whichever Context binding the graph supplies.
   */
  private final Provider<Context> contextProvider;

  public NotificationsEnabledProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationsEnabledProvider get() {
    return new NotificationsEnabledProvider(contextProvider.get());
  }

  public static NotificationsEnabledProvider_Factory create(Provider<Context> contextProvider) {
    return new NotificationsEnabledProvider_Factory(contextProvider);
  }

  public static NotificationsEnabledProvider newInstance(Context context) {
    return new NotificationsEnabledProvider(context);
  }
}
