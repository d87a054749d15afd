/*
 * Declares the method through which a BlogPostSettingsActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface BlogPostSettingsActivity_GeneratedInjector {
  void injectBlogPostSettingsActivity(BlogPostSettingsActivity blogPostSettingsActivity);
}
