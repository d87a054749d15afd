/*
 * Declares the method through which an EventSettingsActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface EventSettingsActivity_GeneratedInjector {
  void injectEventSettingsActivity(EventSettingsActivity eventSettingsActivity);
}
