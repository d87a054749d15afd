/*
 * Builds BlogPostMediaUploader objects for a Dagger graph from four providers: an auth store, an
 * asset upload converter, a media service repository and a media service uploader. create wraps
 * the providers in a factory, get pulls one value from each provider and hands them to
 * newInstance, and newInstance calls the uploader's constructor directly. The factory keeps
 * nothing but the four providers, so each get call asks every provider again and builds a fresh
 * uploader.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import com.lorroza.android.asset.conversion.AssetUploadConverter;
import com.lorroza.android.asset.repository.MediaServiceRepository;
import com.lorroza.android.asset.util.MediaServiceUploader;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogPostMediaUploader_Factory implements Factory<BlogPostMediaUploader> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<AssetUploadConverter> assetUploadConverterProvider;

  private final Provider<MediaServiceRepository> mediaServiceRepositoryProvider;

  private final Provider<MediaServiceUploader> mediaServiceUploaderProvider;

  public BlogPostMediaUploader_Factory(
      Provider<AuthStore> authStoreProvider,
      Provider<AssetUploadConverter> assetUploadConverterProvider,
      Provider<MediaServiceRepository> mediaServiceRepositoryProvider,
      Provider<MediaServiceUploader> mediaServiceUploaderProvider) {
    this.authStoreProvider = authStoreProvider;
    this.assetUploadConverterProvider = assetUploadConverterProvider;
    this.mediaServiceRepositoryProvider = mediaServiceRepositoryProvider;
    this.mediaServiceUploaderProvider = mediaServiceUploaderProvider;
  }

  @Override
  public BlogPostMediaUploader get() {
    // Providers are read left to right in constructor parameter order, and an exception thrown by
    // any of them propagates out of get before an uploader is built.
    return newInstance(authStoreProvider.get(), assetUploadConverterProvider.get(), mediaServiceRepositoryProvider.get(), mediaServiceUploaderProvider.get());
  }

  public static BlogPostMediaUploader_Factory create(
      Provider<AuthStore> authStoreProvider,
      Provider<AssetUploadConverter> assetUploadConverterProvider,
      Provider<MediaServiceRepository> mediaServiceRepositoryProvider,
      Provider<MediaServiceUploader> mediaServiceUploaderProvider) {
    return new BlogPostMediaUploader_Factory(authStoreProvider, assetUploadConverterProvider, mediaServiceRepositoryProvider, mediaServiceUploaderProvider);
  }

  /**
   * Callers that already hold the four dependencies can build an uploader here without going
   * through providers.
   */
  public static BlogPostMediaUploader newInstance(AuthStore authStore,
      AssetUploadConverter assetUploadConverter, MediaServiceRepository mediaServiceRepository,
      MediaServiceUploader mediaServiceUploader) {
    return new BlogPostMediaUploader(authStore, assetUploadConverter, mediaServiceRepository, mediaServiceUploader);
  }
}
