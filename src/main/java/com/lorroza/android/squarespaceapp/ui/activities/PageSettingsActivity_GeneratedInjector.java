/*
 * Declares the method through which a PageSettingsActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface PageSettingsActivity_GeneratedInjector {
  void injectPageSettingsActivity(PageSettingsActivity pageSettingsActivity);
}
