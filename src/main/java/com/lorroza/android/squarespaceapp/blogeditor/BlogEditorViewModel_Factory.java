/*
 * Builds BlogEditorViewModel for Dagger from a single SiteConfigRepository provider. The
 * repository is resolved afresh on each get() and passed to the view model constructor through
 * newInstance.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import com.lorroza.android.siteconfig.repository.SiteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogEditorViewModel_Factory implements Factory<BlogEditorViewModel> {
  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  public BlogEditorViewModel_Factory(
      Provider<SiteConfigRepository> siteConfigRepositoryProvider) {
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
  }

  /**
   * Builds a new view model on each call, and the repository it receives is whatever the provider
   * returns at that moment.
   */
  @Override
  public BlogEditorViewModel get() {
    return newInstance(siteConfigRepositoryProvider.get());
  }

  public static BlogEditorViewModel_Factory create(
      Provider<SiteConfigRepository> siteConfigRepositoryProvider) {
    return new BlogEditorViewModel_Factory(siteConfigRepositoryProvider);
  }

  /**
   * Builds the view model from a repository that is already resolved, without going through a
   * provider.
   */
  public static BlogEditorViewModel newInstance(SiteConfigRepository siteConfigRepository) {
    return new BlogEditorViewModel(siteConfigRepository);
  }
}
