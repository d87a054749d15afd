/*
 * Builds root presenters from thirteen providers: the view, the product, three converters, three
 * image upload and reference helpers, a tooltip-state persister, a string resolver, an event
 * tracker and two schedulers. The constructor or create stores the providers. Each get call reads
 * every provider once, left to right, and hands the values to newInstance, which calls the
 * presenter constructor. newInstance is public and static, so a presenter can also be built
 * directly from values without any provider.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.root;

import com.lorroza.android.inventory.legacy.product.details.conversion.ProductDetailsConverter;
import com.lorroza.android.inventory.legacy.product.details.conversion.ProductImageRequestConverter;
import com.lorroza.android.inventory.legacy.product.details.conversion.ProductModelImageConverter;
import com.lorroza.android.inventory.legacy.product.details.image.ProductDetailsImageTooltipStatePersister;
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageReferenceHandler;
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadBridge;
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadHandler;
import com.lorroza.android.inventory.legacy.tracking.CommerceEventTracker;
import com.lorroza.android.products.model.Product;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProductDetailsRootPresenter_Factory implements Factory<ProductDetailsRootPresenter> {
  private final Provider<ProductDetailsRootContract.View> viewProvider;

  /**
   * The product is fetched anew on each get call, so every presenter receives whatever Product the
   * provider returns at that time rather than one captured when the factory was made.
   */
  private final Provider<Product> productProvider;

  private final Provider<ProductDetailsConverter> productDetailsProductConverterProvider;

  private final Provider<ProductImageRequestConverter> productImageRequestConverterProvider;

  private final Provider<ProductModelImageConverter> productModelImageConverterProvider;

  private final Provider<ProductImageUploadHandler> productImageUploadHandlerProvider;

  private final Provider<ProductImageReferenceHandler> productImageReferenceHandlerProvider;

  private final Provider<ProductImageUploadBridge> productImageUploadBridgeProvider;

  private final Provider<ProductDetailsImageTooltipStatePersister> tooltipStatePersisterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * The tracker is requested per presenter like every other dependency; whether presenters share
   * one tracker depends on how the component binds it.
   */
  private final Provider<CommerceEventTracker> trackerProvider;

  /**
   * These two share the Scheduler type, so only position distinguishes them; exchanging them in
   * the constructor, create or newInstance compiles yet gives the presenter the subscribe-on and
   * observe-on schedulers the wrong way round.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  /**
   * Apart from the two schedulers, each parameter has a distinct type, so a misordered argument
   * among them fails to compile; the schedulers are the one pair where an order error goes
   * unnoticed.
   */
  public ProductDetailsRootPresenter_Factory(Provider<ProductDetailsRootContract.View> viewProvider,
      Provider<Product> productProvider,
      Provider<ProductDetailsConverter> productDetailsProductConverterProvider,
      Provider<ProductImageRequestConverter> productImageRequestConverterProvider,
      Provider<ProductModelImageConverter> productModelImageConverterProvider,
      Provider<ProductImageUploadHandler> productImageUploadHandlerProvider,
      Provider<ProductImageReferenceHandler> productImageReferenceHandlerProvider,
      Provider<ProductImageUploadBridge> productImageUploadBridgeProvider,
      Provider<ProductDetailsImageTooltipStatePersister> tooltipStatePersisterProvider,
      Provider<StringResolver> stringResolverProvider, Provider<CommerceEventTracker> trackerProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    // The fields only hold providers; no dependency is resolved until get is called.
    this.viewProvider = viewProvider;
    this.productProvider = productProvider;
    this.productDetailsProductConverterProvider = productDetailsProductConverterProvider;
    this.productImageRequestConverterProvider = productImageRequestConverterProvider;
    this.productModelImageConverterProvider = productModelImageConverterProvider;
    this.productImageUploadHandlerProvider = productImageUploadHandlerProvider;
    this.productImageReferenceHandlerProvider = productImageReferenceHandlerProvider;
    this.productImageUploadBridgeProvider = productImageUploadBridgeProvider;
    this.tooltipStatePersisterProvider = tooltipStatePersisterProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.trackerProvider = trackerProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
  }

  @Override
  public ProductDetailsRootPresenter get() {
    // All thirteen providers are called on every get and a new presenter is returned each time; an
    // exception from any provider aborts construction and no presenter is built.
    return newInstance(viewProvider.get(), productProvider.get(), productDetailsProductConverterProvider.get(), productImageRequestConverterProvider.get(), productModelImageConverterProvider.get(), productImageUploadHandlerProvider.get(), productImageReferenceHandlerProvider.get(), productImageUploadBridgeProvider.get(), tooltipStatePersisterProvider.get(), stringResolverProvider.get(), trackerProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get());
  }

  /**
   * Returns a new factory holding the same thirteen providers the constructor would store; it
   * reads none of them.
   */
  public static ProductDetailsRootPresenter_Factory create(
      Provider<ProductDetailsRootContract.View> viewProvider, Provider<Product> productProvider,
      Provider<ProductDetailsConverter> productDetailsProductConverterProvider,
      Provider<ProductImageRequestConverter> productImageRequestConverterProvider,
      Provider<ProductModelImageConverter> productModelImageConverterProvider,
      Provider<ProductImageUploadHandler> productImageUploadHandlerProvider,
      Provider<ProductImageReferenceHandler> productImageReferenceHandlerProvider,
      Provider<ProductImageUploadBridge> productImageUploadBridgeProvider,
      Provider<ProductDetailsImageTooltipStatePersister> tooltipStatePersisterProvider,
      Provider<StringResolver> stringResolverProvider, Provider<CommerceEventTracker> trackerProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    return new ProductDetailsRootPresenter_Factory(viewProvider, productProvider, productDetailsProductConverterProvider, productImageRequestConverterProvider, productModelImageConverterProvider, productImageUploadHandlerProvider, productImageReferenceHandlerProvider, productImageUploadBridgeProvider, tooltipStatePersisterProvider, stringResolverProvider, trackerProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
  }

  public static ProductDetailsRootPresenter newInstance(ProductDetailsRootContract.View view,
      Product product, ProductDetailsConverter productDetailsProductConverter,
      ProductImageRequestConverter productImageRequestConverter,
      ProductModelImageConverter productModelImageConverter,
      ProductImageUploadHandler productImageUploadHandler,
      ProductImageReferenceHandler productImageReferenceHandler,
      ProductImageUploadBridge productImageUploadBridge,
      ProductDetailsImageTooltipStatePersister tooltipStatePersister,
      StringResolver stringResolver, CommerceEventTracker tracker, Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler) {
    // The constructor receives the arguments in exactly the order listed here, so adding or
    // removing a presenter dependency means changing the fields, the constructor, create, get and
    // this call together.
    return new ProductDetailsRootPresenter(view, product, productDetailsProductConverter, productImageRequestConverter, productModelImageConverter, productImageUploadHandler, productImageReferenceHandler, productImageUploadBridge, tooltipStatePersister, stringResolver, tracker, subscribeOnScheduler, observeOnScheduler);
  }
}
