/*
 * Declares the single method through which a NotificationSettingsActivity receives its injected
 * dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface NotificationSettingsActivity_GeneratedInjector {
  void injectNotificationSettingsActivity(
      NotificationSettingsActivity notificationSettingsActivity);
}
