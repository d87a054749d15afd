/*
 * Builds ProductDetailsPresenter instances for Dagger from eighteen providers supplied at
 * construction. create wraps the providers in a factory. get pulls one value from every provider
 * and passes them to newInstance, which calls the presenter constructor with the same arguments in
 * the same order. Because get keeps no reference to earlier results, each call yields a new
 * presenter unless the caller caches it. The view, the repositories, the image upload helpers, the
 * trackers and loggers, two RxJava schedulers, the auth store and the refresh relay are all handed
 * over at construction.
 */
package com.lorroza.android.inventory.legacy.product.details;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.inventory.internal.RefreshProductsRelay;
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageReferenceHandler;
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadBridge;
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadHandler;
import com.lorroza.android.inventory.legacy.product.details.ui.formatting.ProductDetailsSaveErrorFormatter;
import com.lorroza.android.inventory.legacy.product.legacy.ProductImagesRepository;
import com.lorroza.android.inventory.legacy.tracking.CommerceEventTracker;
import com.lorroza.android.inventory.tracking.TrackingProductTypeMapper;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.resourcesresolver.StringResolver;
import com.lorroza.android.sitelist.repository.SitesListRepository;
import com.lorroza.android.tracking.product.ProductEventLogger;
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Suppresses unchecked and raw-type warnings raised by the generic Provider fields.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDetailsPresenter_Factory implements Factory<ProductDetailsPresenter> {
  // The view comes from a provider like every other dependency, so the presenter holds it from
  // construction onward.
  private final Provider<ProductDetailsContract.View> viewProvider;

  private final Provider<ProductImagesRepository> productImagesRepositoryProvider;

  // Two repositories come in: ProductImagesRepository from the legacy package and
  // ProductRepository from the products repo package.
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductImageUploadHandler> productImageUploadHandlerProvider;

  // The upload handler, reference handler and upload bridge are separate bindings, fetched one
  // after another in get.
  private final Provider<ProductImageReferenceHandler> productImageReferenceHandlerProvider;

  private final Provider<ProductImageUploadBridge> productImageUploadBridgeProvider;

  private final Provider<ProductDetailsSaveErrorFormatter> saveErrorFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  // This CommerceEventTracker differs from the ProductEventTracker injected into the activity, and
  // it is passed separately from the two loggers below.
  private final Provider<CommerceEventTracker> trackerProvider;

  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  // Two providers share the Scheduler type and differ only by position. Swapping them in the
  // constructor or in create still compiles but would subscribe and observe on the wrong
  // schedulers. Which binding each one gets is decided by the caller.
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  // Passed as the twelfth argument to the presenter, right after the subscribe scheduler.
  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<TrackingProductTypeMapper> trackingProductTypeMapperProvider;

  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  // AuthStore is also injected into the activity. Whether the activity and the presenter receive
  // the same object depends on how it is bound.
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<RefreshProductsRelay> refreshProductsRelayProvider;

  // Stores the providers without calling them, so no dependency is created until get runs.
  public ProductDetailsPresenter_Factory(
      Provider<ProductDetailsContract.View> viewProvider,
      Provider<ProductImagesRepository> productImagesRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductImageUploadHandler> productImageUploadHandlerProvider,
      Provider<ProductImageReferenceHandler> productImageReferenceHandlerProvider,
      Provider<ProductImageUploadBridge> productImageUploadBridgeProvider,
      Provider<ProductDetailsSaveErrorFormatter> saveErrorFormatterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TrackingProductTypeMapper> trackingProductTypeMapperProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<RefreshProductsRelay> refreshProductsRelayProvider) {
    this.viewProvider = viewProvider;
    this.productImagesRepositoryProvider = productImagesRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.productImageUploadHandlerProvider = productImageUploadHandlerProvider;
    this.productImageReferenceHandlerProvider = productImageReferenceHandlerProvider;
    this.productImageUploadBridgeProvider = productImageUploadBridgeProvider;
    this.saveErrorFormatterProvider = saveErrorFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.trackerProvider = trackerProvider;
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.commerceProductEventLoggerProvider = commerceProductEventLoggerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.trackingProductTypeMapperProvider = trackingProductTypeMapperProvider;
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.refreshProductsRelayProvider = refreshProductsRelayProvider;
  }

  // Every call reads all eighteen providers in constructor order. A provider that throws stops the
  // call before the presenter exists, and any values already fetched are dropped.
  @Override
  public ProductDetailsPresenter get() {
    // For example, two calls to get give two presenters, and each receives whatever view
    // viewProvider returns at that moment.
    return newInstance(viewProvider.get(), productImagesRepositoryProvider.get(), productRepositoryProvider.get(), productImageUploadHandlerProvider.get(), productImageReferenceHandlerProvider.get(), productImageUploadBridgeProvider.get(), saveErrorFormatterProvider.get(), stringResolverProvider.get(), trackerProvider.get(), permissionBridgeProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get(), commerceProductEventLoggerProvider.get(), productEventLoggerProvider.get(), trackingProductTypeMapperProvider.get(), sitesListRepositoryProvider.get(), authStoreProvider.get(), refreshProductsRelayProvider.get());
  }

  // Equivalent to the constructor, but it returns the concrete factory type, so callers can keep
  // it typed as ProductDetailsPresenter_Factory.
  public static ProductDetailsPresenter_Factory create(
      Provider<ProductDetailsContract.View> viewProvider,
      Provider<ProductImagesRepository> productImagesRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductImageUploadHandler> productImageUploadHandlerProvider,
      Provider<ProductImageReferenceHandler> productImageReferenceHandlerProvider,
      Provider<ProductImageUploadBridge> productImageUploadBridgeProvider,
      Provider<ProductDetailsSaveErrorFormatter> saveErrorFormatterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TrackingProductTypeMapper> trackingProductTypeMapperProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<RefreshProductsRelay> refreshProductsRelayProvider) {
    return new ProductDetailsPresenter_Factory(viewProvider, productImagesRepositoryProvider, productRepositoryProvider, productImageUploadHandlerProvider, productImageReferenceHandlerProvider, productImageUploadBridgeProvider, saveErrorFormatterProvider, stringResolverProvider, trackerProvider, permissionBridgeProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, commerceProductEventLoggerProvider, productEventLoggerProvider, trackingProductTypeMapperProvider, sitesListRepositoryProvider, authStoreProvider, refreshProductsRelayProvider);
  }

  // Creates a presenter from ready values without any provider, so callers that already hold the
  // dependencies can skip the factory. The argument order must match the presenter constructor,
  // and the two Scheduler parameters are again told apart only by position.
  public static ProductDetailsPresenter newInstance(ProductDetailsContract.View view,
      ProductImagesRepository productImagesRepository, ProductRepository productRepository,
      ProductImageUploadHandler productImageUploadHandler,
      ProductImageReferenceHandler productImageReferenceHandler,
      ProductImageUploadBridge productImageUploadBridge,
      ProductDetailsSaveErrorFormatter saveErrorFormatter, StringResolver stringResolver,
      CommerceEventTracker tracker, ApplicationPermissionErrorBridge permissionBridge,
      Scheduler subscribeOnScheduler, Scheduler observeOnScheduler,
      CommerceProductEventLogger commerceProductEventLogger,
      ProductEventLogger productEventLogger, TrackingProductTypeMapper trackingProductTypeMapper,
      SitesListRepository sitesListRepository, AuthStore authStore,
      RefreshProductsRelay refreshProductsRelay) {
    // No null checks happen here, so any null argument reaches the presenter constructor
    // unchanged.
    return new ProductDetailsPresenter(view, productImagesRepository, productRepository, productImageUploadHandler, productImageReferenceHandler, productImageUploadBridge, saveErrorFormatter, stringResolver, tracker, permissionBridge, subscribeOnScheduler, observeOnScheduler, commerceProductEventLogger, productEventLogger, trackingProductTypeMapper, sitesListRepository, authStore, refreshProductsRelay);
  }
}
