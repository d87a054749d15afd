/*
 * Declares the method through which an AddEventItemActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface AddEventItemActivity_GeneratedInjector {
  void injectAddEventItemActivity(AddEventItemActivity addEventItemActivity);
}
