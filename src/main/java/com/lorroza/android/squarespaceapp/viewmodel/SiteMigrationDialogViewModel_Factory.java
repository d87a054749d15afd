/*
 * Builds SiteMigrationDialogViewModel objects for Dagger from one SiteMigrationClient provider,
 * which is resolved afresh on every get call.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.squarespaceapp.external.SiteMigrationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteMigrationDialogViewModel_Factory implements Factory<SiteMigrationDialogViewModel> {
  private final Provider<SiteMigrationClient> clientProvider;

  public SiteMigrationDialogViewModel_Factory(Provider<SiteMigrationClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public SiteMigrationDialogViewModel get() {
    // Every call builds a new view model, and whether the client is shared between them depends on
    // the provider.
    return newInstance(clientProvider.get());
  }

  public static SiteMigrationDialogViewModel_Factory create(
      Provider<SiteMigrationClient> clientProvider) {
    return new SiteMigrationDialogViewModel_Factory(clientProvider);
  }

  public static SiteMigrationDialogViewModel newInstance(SiteMigrationClient client) {
    return new SiteMigrationDialogViewModel(client);
  }
}
