/*
 * Builds VariantDetailsPresenter instances for Dagger from ten providers: the view, the variant
 * being shown, its owning product, the repository, save-error formatter, string resolver,
 * permission bridge, event tracker and two schedulers. The constructor and create only store the
 * providers. get pulls one value from each provider and passes them to newInstance, which calls
 * the presenter constructor directly. Tests or manual wiring can call newInstance with plain
 * values and skip the providers altogether.
 */
package com.lorroza.android.inventory.legacy.product.details.variant;

import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.inventory.legacy.product.details.ui.formatting.ProductDetailsSaveErrorFormatter;
import com.lorroza.android.inventory.legacy.tracking.EventTracker;
import com.lorroza.android.products.model.ProductVariant;
import com.lorroza.android.products.model.ProductWithVariants;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VariantDetailsPresenter_Factory implements Factory<VariantDetailsPresenter> {
  // Providers are kept instead of values, so nothing is resolved until get runs.
  private final Provider<VariantDetailsContract.View> viewProvider;

  private final Provider<ProductVariant> originalVariantProvider;

  private final Provider<ProductWithVariants> owningProductProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductDetailsSaveErrorFormatter> saveErrorFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  // Both scheduler providers have the type Provider<Scheduler>, so only their position tells them
  // apart. Swapping the last two arguments still compiles, but it reverses which scheduler reaches
  // the presenter's subscribe-on parameter and which reaches its observe-on parameter.
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  public VariantDetailsPresenter_Factory(Provider<VariantDetailsContract.View> viewProvider,
      Provider<ProductVariant> originalVariantProvider,
      Provider<ProductWithVariants> owningProductProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductDetailsSaveErrorFormatter> saveErrorFormatterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    this.viewProvider = viewProvider;
    this.originalVariantProvider = originalVariantProvider;
    this.owningProductProvider = owningProductProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.saveErrorFormatterProvider = saveErrorFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
  }

  @Override
  public VariantDetailsPresenter get() {
    // Each call builds a new presenter after calling get() on all ten providers in constructor
    // order. Whether the view, repository and other values are shared across calls depends on how
    // each provider is bound.
    return newInstance(viewProvider.get(), originalVariantProvider.get(), owningProductProvider.get(), productRepositoryProvider.get(), saveErrorFormatterProvider.get(), stringResolverProvider.get(), permissionBridgeProvider.get(), eventTrackerProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get());
  }

  public static VariantDetailsPresenter_Factory create(
      Provider<VariantDetailsContract.View> viewProvider,
      Provider<ProductVariant> originalVariantProvider,
      Provider<ProductWithVariants> owningProductProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductDetailsSaveErrorFormatter> saveErrorFormatterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    // Equivalent to the constructor. Its argument order must match exactly, because the two
    // schedulers are told apart only by position.
    return new VariantDetailsPresenter_Factory(viewProvider, originalVariantProvider, owningProductProvider, productRepositoryProvider, saveErrorFormatterProvider, stringResolverProvider, permissionBridgeProvider, eventTrackerProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
  }

  public static VariantDetailsPresenter newInstance(VariantDetailsContract.View view,
      ProductVariant originalVariant, ProductWithVariants owningProduct,
      ProductRepository productRepository, ProductDetailsSaveErrorFormatter saveErrorFormatter,
      StringResolver stringResolver, ApplicationPermissionErrorBridge permissionBridge,
      EventTracker eventTracker, Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
    // Argument order mirrors the presenter constructor. Any change to that constructor's
    // parameters must be reflected here, in get and in create.
    return new VariantDetailsPresenter(view, originalVariant, owningProduct, productRepository, saveErrorFormatter, stringResolver, permissionBridge, eventTracker, subscribeOnScheduler, observeOnScheduler);
  }
}
