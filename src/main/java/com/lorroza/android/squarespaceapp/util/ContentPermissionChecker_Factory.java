/*
 * Builds a ContentPermissionChecker around a SitesListRepository. The repository is either
 * resolved from a provider on each get() or supplied directly through newInstance().
 */
package com.lorroza.android.squarespaceapp.util;

import com.lorroza.android.sitelist.repository.SitesListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentPermissionChecker_Factory implements Factory<ContentPermissionChecker> {
  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  public ContentPermissionChecker_Factory(Provider<SitesListRepository> sitesListRepositoryProvider) {
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
  }

  @Override
  public ContentPermissionChecker get() {
    // The repository provider is consulted anew on every call. Whether different checkers share
    // one repository therefore depends on what that provider returns.
    return new ContentPermissionChecker(sitesListRepositoryProvider.get());
  }

  public static ContentPermissionChecker_Factory create(
      Provider<SitesListRepository> sitesListRepositoryProvider) {
    return new ContentPermissionChecker_Factory(sitesListRepositoryProvider);
  }

  public static ContentPermissionChecker newInstance(SitesListRepository sitesListRepository) {
    return new ContentPermissionChecker(sitesListRepository);
  }
}
