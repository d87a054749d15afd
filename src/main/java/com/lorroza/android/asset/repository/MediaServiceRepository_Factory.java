/*
 * Supplies MediaServiceRepository instances built from a MediaServiceApiClient and an AuthStore.
 * create() stores the two providers, get() resolves them and newInstance() constructs the
 * repository, so each get() yields a new repository.
 */
package com.lorroza.android.asset.repository;

import com.lorroza.android.asset.external.MediaServiceApiClient;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaServiceRepository_Factory implements Factory<MediaServiceRepository> {
  private final Provider<MediaServiceApiClient> mediaServiceClientProvider;

  /**
   * This is the general AuthStore, distinct from the MediaAuthStore that MediaServiceApiClient's
   * factory receives.
   */
  private final Provider<AuthStore> authStoreProvider;

  public MediaServiceRepository_Factory(Provider<MediaServiceApiClient> mediaServiceClientProvider,
      Provider<AuthStore> authStoreProvider) {
    this.mediaServiceClientProvider = mediaServiceClientProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public MediaServiceRepository get() {
    return newInstance(mediaServiceClientProvider.get(), authStoreProvider.get());
  }

  public static MediaServiceRepository_Factory create(
      Provider<MediaServiceApiClient> mediaServiceClientProvider,
      Provider<AuthStore> authStoreProvider) {
    return new MediaServiceRepository_Factory(mediaServiceClientProvider, authStoreProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a repository without going through
   * providers.
   */
  public static MediaServiceRepository newInstance(MediaServiceApiClient mediaServiceClient,
      AuthStore authStore) {
    return new MediaServiceRepository(mediaServiceClient, authStore);
  }
}
