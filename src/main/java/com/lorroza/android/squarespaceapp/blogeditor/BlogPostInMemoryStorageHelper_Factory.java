/*
 * Builds BlogPostInMemoryStorageHelper for Dagger from a BlogEditorSettings provider. The settings
 * are resolved on each get() and passed to newInstance, which builds a new helper each time.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogPostInMemoryStorageHelper_Factory implements Factory<BlogPostInMemoryStorageHelper> {
  private final Provider<BlogEditorSettings> blogEditorSettingsProvider;

  public BlogPostInMemoryStorageHelper_Factory(
      Provider<BlogEditorSettings> blogEditorSettingsProvider) {
    this.blogEditorSettingsProvider = blogEditorSettingsProvider;
  }

  /**
   * Resolves the settings at call time, so whether helpers share one BlogEditorSettings depends on
   * how that Provider was bound.
   */
  @Override
  public BlogPostInMemoryStorageHelper get() {
    return newInstance(blogEditorSettingsProvider.get());
  }

  public static BlogPostInMemoryStorageHelper_Factory create(
      Provider<BlogEditorSettings> blogEditorSettingsProvider) {
    return new BlogPostInMemoryStorageHelper_Factory(blogEditorSettingsProvider);
  }

  /**
   * Builds the helper from settings that are already resolved, without null checks here.
   */
  public static BlogPostInMemoryStorageHelper newInstance(
      BlogEditorSettings blogEditorSettings) {
    return new BlogPostInMemoryStorageHelper(blogEditorSettings);
  }
}
