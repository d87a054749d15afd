/*
 * Declares the method through which a ProductSettingsActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface ProductSettingsActivity_GeneratedInjector {
  void injectProductSettingsActivity(ProductSettingsActivity productSettingsActivity);
}
