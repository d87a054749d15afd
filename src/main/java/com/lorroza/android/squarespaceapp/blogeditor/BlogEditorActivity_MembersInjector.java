/*
 * Fills the blogEditorSettings field of a BlogEditorActivity. The injector keeps a provider of
 * BlogEditorSettings, and injectMembers fetches one value and assigns it through the static
 * injectBlogEditorSettings helper.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogEditorActivity_MembersInjector implements MembersInjector<BlogEditorActivity> {
  private final Provider<BlogEditorSettings> blogEditorSettingsProvider;

  public BlogEditorActivity_MembersInjector(
      Provider<BlogEditorSettings> blogEditorSettingsProvider) {
    this.blogEditorSettingsProvider = blogEditorSettingsProvider;
  }

  public static MembersInjector<BlogEditorActivity> create(
      Provider<BlogEditorSettings> blogEditorSettingsProvider) {
    return new BlogEditorActivity_MembersInjector(blogEditorSettingsProvider);
  }

  @Override
  public void injectMembers(BlogEditorActivity instance) {
    // Runs on an activity that already exists, so until this call the field holds null and must
    // not be read earlier.
    injectBlogEditorSettings(instance, blogEditorSettingsProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.blogeditor.BlogEditorActivity.blogEditorSettings")
  public static void injectBlogEditorSettings(BlogEditorActivity instance,
      BlogEditorSettings blogEditorSettings) {
    // A plain field write with no null check, which needs the field to be non-private and visible
    // from this package.
    instance.blogEditorSettings = blogEditorSettings;
  }
}
