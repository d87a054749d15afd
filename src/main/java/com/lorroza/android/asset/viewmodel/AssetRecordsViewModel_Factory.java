/*
 * Creates AssetRecordsViewModel instances for Dagger from four providers, one of which yields an
 * AndroidX SavedStateHandle. get() resolves the converter, the repository, the event logger and
 * the saved-state handle in that order, then passes them to newInstance, which calls the
 * constructor. create() and the constructor only store the providers.
 */
package com.lorroza.android.asset.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.lorroza.android.asset.conversion.AssetRecordConverter;
import com.lorroza.android.asset.repository.MediaServiceRepository;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetRecordsViewModel_Factory implements Factory<AssetRecordsViewModel> {
  private final Provider<AssetRecordConverter> converterProvider;

  private final Provider<MediaServiceRepository> mediaServiceRepositoryProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * The SavedStateHandle comes from a provider like the other inputs, so this factory neither
   * creates nor keeps saved state itself. The view model receives whatever handle the provider
   * returns at get() time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AssetRecordsViewModel_Factory(Provider<AssetRecordConverter> converterProvider,
      Provider<MediaServiceRepository> mediaServiceRepositoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.converterProvider = converterProvider;
    this.mediaServiceRepositoryProvider = mediaServiceRepositoryProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AssetRecordsViewModel get() {
    // Each call resolves the four providers left to right and returns a new view model.
    return newInstance(converterProvider.get(), mediaServiceRepositoryProvider.get(), productEventLoggerProvider.get(), savedStateHandleProvider.get());
  }

  public static AssetRecordsViewModel_Factory create(
      Provider<AssetRecordConverter> converterProvider,
      Provider<MediaServiceRepository> mediaServiceRepositoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AssetRecordsViewModel_Factory(converterProvider, mediaServiceRepositoryProvider, productEventLoggerProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path, with the same argument order that get() uses.
   */
  public static AssetRecordsViewModel newInstance(AssetRecordConverter converter,
      MediaServiceRepository mediaServiceRepository, ProductEventLogger productEventLogger,
      SavedStateHandle savedStateHandle) {
    return new AssetRecordsViewModel(converter, mediaServiceRepository, productEventLogger, savedStateHandle);
  }
}
