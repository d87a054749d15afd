/*
 * Declares the one method Dagger uses to inject a PushSettingsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface PushSettingsActivity_GeneratedInjector {
  public void injectPushSettingsActivity(PushSettingsActivity pushSettingsActivity);
}
