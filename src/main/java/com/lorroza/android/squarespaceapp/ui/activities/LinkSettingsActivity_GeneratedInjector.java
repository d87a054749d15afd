/*
 * Declares the method through which a LinkSettingsActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface LinkSettingsActivity_GeneratedInjector {
  void injectLinkSettingsActivity(LinkSettingsActivity linkSettingsActivity);
}
