/*
 * Declares the method through which an EventItemSettingsActivity receives its injected
 * dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface EventItemSettingsActivity_GeneratedInjector {
  void injectEventItemSettingsActivity(EventItemSettingsActivity eventItemSettingsActivity);
}
