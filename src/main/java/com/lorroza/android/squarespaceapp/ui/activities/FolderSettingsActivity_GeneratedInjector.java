/*
 * Declares the method through which a FolderSettingsActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface FolderSettingsActivity_GeneratedInjector {
  void injectFolderSettingsActivity(FolderSettingsActivity folderSettingsActivity);
}
