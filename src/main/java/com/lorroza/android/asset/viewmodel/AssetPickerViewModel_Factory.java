/*
 * Creates AssetPickerViewModel instances for Dagger from eight dependency providers. The
 * constructor and create() only store the providers, so nothing is resolved until get(). get()
 * asks each provider for a value in field order and passes the results positionally to
 * newInstance, which calls the view model constructor. The parameter order in the constructor,
 * create, get and newInstance must stay aligned with the AssetPickerViewModel constructor.
 */
package com.lorroza.android.asset.viewmodel;

import com.lorroza.android.asset.auth.MediaAuthStore;
import com.lorroza.android.asset.conversion.AssetPickerConverter;
import com.lorroza.android.asset.external.AssetDropClient;
import com.lorroza.android.asset.loader.AssetPickerLoaderManager;
import com.lorroza.android.asset.util.PermissionChecker;
import com.lorroza.android.sitelist.repository.SitesListRepository;
import com.lorroza.android.tracking.product.ProductEventLogger;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetPickerViewModel_Factory implements Factory<AssetPickerViewModel> {
  /**
   * Every provider field is final and assigned once in the constructor, and get() reads all of
   * them on each call.
   */
  private final Provider<AssetPickerLoaderManager> loaderManagerProvider;

  private final Provider<AssetPickerConverter> converterProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<AssetDropClient> assetDropClientProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<MediaAuthStore> authStoreProvider;

  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of the eight
   * dependencies.
   */
  public AssetPickerViewModel_Factory(Provider<AssetPickerLoaderManager> loaderManagerProvider,
      Provider<AssetPickerConverter> converterProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<AssetDropClient> assetDropClientProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<MediaAuthStore> authStoreProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.loaderManagerProvider = loaderManagerProvider;
    this.converterProvider = converterProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.assetDropClientProvider = assetDropClientProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.authStoreProvider = authStoreProvider;
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public AssetPickerViewModel get() {
    // Resolves all eight providers left to right, once per call, then constructs a new view model.
    // If a provider throws, the providers after it are not called and the constructor never runs.
    return newInstance(loaderManagerProvider.get(), converterProvider.get(), productEventLoggerProvider.get(), assetDropClientProvider.get(), permissionCheckerProvider.get(), authStoreProvider.get(), sitesListRepositoryProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eight providers in the same order.
   */
  public static AssetPickerViewModel_Factory create(
      Provider<AssetPickerLoaderManager> loaderManagerProvider,
      Provider<AssetPickerConverter> converterProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<AssetDropClient> assetDropClientProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<MediaAuthStore> authStoreProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new AssetPickerViewModel_Factory(loaderManagerProvider, converterProvider, productEventLoggerProvider, assetDropClientProvider, permissionCheckerProvider, authStoreProvider, sitesListRepositoryProvider, loggerFactoryProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies without touching any provider. The
   * arguments go to the constructor in exactly the order they are received.
   */
  public static AssetPickerViewModel newInstance(AssetPickerLoaderManager loaderManager,
      AssetPickerConverter converter, ProductEventLogger productEventLogger,
      AssetDropClient assetDropClient, PermissionChecker permissionChecker,
      MediaAuthStore authStore, SitesListRepository sitesListRepository,
      Logger.Factory loggerFactory) {
    return new AssetPickerViewModel(loaderManager, converter, productEventLogger, assetDropClient, permissionChecker, authStore, sitesListRepository, loggerFactory);
  }
}
