/*
 * Declares one method that injects a SiteMigrationDialogFragment's dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

public interface SiteMigrationDialogFragment_GeneratedInjector {
  void injectSiteMigrationDialogFragment(SiteMigrationDialogFragment siteMigrationDialogFragment);
}
