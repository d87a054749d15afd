/*
 * Declares the single method through which Dagger injects a SingleSitePushSettingsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface SingleSitePushSettingsActivity_GeneratedInjector {
  public void injectSingleSitePushSettingsActivity(SingleSitePushSettingsActivity singleSitePushSettingsActivity);
}
