/*
 * Declares the method through which a BlogSettingsActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface BlogSettingsActivity_GeneratedInjector {
  void injectBlogSettingsActivity(BlogSettingsActivity blogSettingsActivity);
}
