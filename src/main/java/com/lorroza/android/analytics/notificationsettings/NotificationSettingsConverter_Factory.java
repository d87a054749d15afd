/*
 * Dagger factory for NotificationSettingsConverter, which takes no dependencies. get() builds a
 * new converter on each call, while create() returns one shared factory that a nested holder class
 * initializes lazily on first access.
 */
package com.lorroza.android.analytics.notificationsettings;

import dagger.internal.Factory;

public final class NotificationSettingsConverter_Factory implements Factory<NotificationSettingsConverter> {
  @Override
  public NotificationSettingsConverter get() {
    return newInstance();
  }

  public static NotificationSettingsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationSettingsConverter newInstance() {
    return new NotificationSettingsConverter();
  }

  private static final class InstanceHolder {
    private static final NotificationSettingsConverter_Factory INSTANCE = new NotificationSettingsConverter_Factory();
  }
}
