/*
 * Builds BlogEditorOptDialogViewModel instances for Dagger. The factory keeps the two providers it
 * was constructed with. Each get() call pulls one BlogEditorSettings and one
 * MarketingMessageTracker from those providers and passes both to the static newInstance, which
 * calls the view model constructor. Code outside the graph can call newInstance directly with its
 * own arguments.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorSettings;
import com.lorroza.android.squarespaceapp.marketing.MarketingMessageTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogEditorOptDialogViewModel_Factory implements Factory<BlogEditorOptDialogViewModel> {
  private final Provider<BlogEditorSettings> blogEditorSettingsProvider;

  private final Provider<MarketingMessageTracker> trackerProvider;

  public BlogEditorOptDialogViewModel_Factory(
      Provider<BlogEditorSettings> blogEditorSettingsProvider,
      Provider<MarketingMessageTracker> trackerProvider) {
    this.blogEditorSettingsProvider = blogEditorSettingsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BlogEditorOptDialogViewModel get() {
    // Both providers are asked again on every call, so whether the same settings or tracker object
    // is reused depends on how those providers are scoped, not on this factory.
    return newInstance(blogEditorSettingsProvider.get(), trackerProvider.get());
  }

  public static BlogEditorOptDialogViewModel_Factory create(
      Provider<BlogEditorSettings> blogEditorSettingsProvider,
      Provider<MarketingMessageTracker> trackerProvider) {
    return new BlogEditorOptDialogViewModel_Factory(blogEditorSettingsProvider, trackerProvider);
  }

  public static BlogEditorOptDialogViewModel newInstance(BlogEditorSettings blogEditorSettings,
      MarketingMessageTracker tracker) {
    return new BlogEditorOptDialogViewModel(blogEditorSettings, tracker);
  }
}
