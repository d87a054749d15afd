/*
 * Creates AssetUploadViewModel instances for Dagger from seven providers, two of which share the
 * type CoroutineDispatcher. The constructor and create() only store the providers. get() resolves
 * each one once per call in declaration order and passes the values to newInstance, which calls
 * the view model constructor.
 */
package com.lorroza.android.asset.viewmodel;

import com.lorroza.android.asset.auth.MediaAuthStore;
import com.lorroza.android.asset.conversion.AssetUploadConverter;
import com.lorroza.android.asset.external.AssetDropClient;
import com.lorroza.android.asset.repository.MediaServiceRepository;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AssetUploadViewModel_Factory implements Factory<AssetUploadViewModel> {
  private final Provider<AssetUploadConverter> assetUploadConverterProvider;

  private final Provider<MediaServiceRepository> mediaServiceRepositoryProvider;

  /**
   * ioDispatcherProvider and mainDispatcherProvider share a type, so the compiler cannot catch
   * them being swapped. Their positions in the constructor, create, get and newInstance must stay
   * matched to the view model constructor.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<AssetDropClient> assetDropClientProvider;

  private final Provider<MediaAuthStore> authStoreProvider;

  /**
   * Only stores the providers, so building the factory creates no converter, repository,
   * dispatcher, logger, client or auth store.
   */
  public AssetUploadViewModel_Factory(
      Provider<AssetUploadConverter> assetUploadConverterProvider,
      Provider<MediaServiceRepository> mediaServiceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<AssetDropClient> assetDropClientProvider,
      Provider<MediaAuthStore> authStoreProvider) {
    this.assetUploadConverterProvider = assetUploadConverterProvider;
    this.mediaServiceRepositoryProvider = mediaServiceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.assetDropClientProvider = assetDropClientProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public AssetUploadViewModel get() {
    // Resolves the providers left to right and constructs a new view model per call. The io
    // dispatcher goes in third and the main dispatcher fourth, matching newInstance's parameters.
    return newInstance(assetUploadConverterProvider.get(), mediaServiceRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), productEventLoggerProvider.get(), assetDropClientProvider.get(), authStoreProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same seven providers in the same order,
   * including the two dispatcher providers.
   */
  public static AssetUploadViewModel_Factory create(
      Provider<AssetUploadConverter> assetUploadConverterProvider,
      Provider<MediaServiceRepository> mediaServiceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<AssetDropClient> assetDropClientProvider,
      Provider<MediaAuthStore> authStoreProvider) {
    return new AssetUploadViewModel_Factory(assetUploadConverterProvider, mediaServiceRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider, productEventLoggerProvider, assetDropClientProvider, authStoreProvider);
  }

  /**
   * Builds the view model from already-resolved values without any provider. A caller must pass
   * the io dispatcher before the main dispatcher, since both have the same type.
   */
  public static AssetUploadViewModel newInstance(AssetUploadConverter assetUploadConverter,
      MediaServiceRepository mediaServiceRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, ProductEventLogger productEventLogger,
      AssetDropClient assetDropClient, MediaAuthStore authStore) {
    return new AssetUploadViewModel(assetUploadConverter, mediaServiceRepository, ioDispatcher, mainDispatcher, productEventLogger, assetDropClient, authStore);
  }
}
