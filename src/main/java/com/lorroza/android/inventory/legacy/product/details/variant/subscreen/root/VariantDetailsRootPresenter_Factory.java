/*
 * Builds VariantDetailsRootPresenter instances for Dagger from six providers: the view contract,
 * the product variant shown, the product that owns it, a variant details converter, a string
 * resolver and an event tracker. get resolves all six providers and forwards the values to
 * newInstance, which calls the presenter constructor in the same order, while create only stores
 * the providers. newInstance lets callers build a presenter from values they already hold, without
 * going through the providers.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root;

import com.lorroza.android.inventory.legacy.product.details.variant.conversion.VariantDetailsConverter;
import com.lorroza.android.inventory.legacy.tracking.EventTracker;
import com.lorroza.android.products.model.ProductVariant;
import com.lorroza.android.products.model.ProductWithVariants;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantDetailsRootPresenter_Factory implements Factory<VariantDetailsRootPresenter> {
  private final Provider<VariantDetailsRootContract.View> viewProvider;

  private final Provider<ProductVariant> variantProvider;

  /**
   * Product the variant belongs to, passed as the constructor's third argument right after the
   * variant itself.
   */
  private final Provider<ProductWithVariants> owningProductProvider;

  private final Provider<VariantDetailsConverter> variantDetailsConverterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public VariantDetailsRootPresenter_Factory(Provider<VariantDetailsRootContract.View> viewProvider,
      Provider<ProductVariant> variantProvider,
      Provider<ProductWithVariants> owningProductProvider,
      Provider<VariantDetailsConverter> variantDetailsConverterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.viewProvider = viewProvider;
    this.variantProvider = variantProvider;
    this.owningProductProvider = owningProductProvider;
    this.variantDetailsConverterProvider = variantDetailsConverterProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public VariantDetailsRootPresenter get() {
    // Providers are resolved left to right each time get is called, so a provider that fails stops
    // the build before later providers are touched; no presenter is cached here.
    return newInstance(viewProvider.get(), variantProvider.get(), owningProductProvider.get(), variantDetailsConverterProvider.get(), stringResolverProvider.get(), eventTrackerProvider.get());
  }

  public static VariantDetailsRootPresenter_Factory create(
      Provider<VariantDetailsRootContract.View> viewProvider,
      Provider<ProductVariant> variantProvider,
      Provider<ProductWithVariants> owningProductProvider,
      Provider<VariantDetailsConverter> variantDetailsConverterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new VariantDetailsRootPresenter_Factory(viewProvider, variantProvider, owningProductProvider, variantDetailsConverterProvider, stringResolverProvider, eventTrackerProvider);
  }

  /**
   * Plain constructor call with no provider involved, usable wherever all six collaborators are
   * already at hand.
   */
  public static VariantDetailsRootPresenter newInstance(VariantDetailsRootContract.View view,
      ProductVariant variant, ProductWithVariants owningProduct,
      VariantDetailsConverter variantDetailsConverter, StringResolver stringResolver,
      EventTracker eventTracker) {
    return new VariantDetailsRootPresenter(view, variant, owningProduct, variantDetailsConverter, stringResolver, eventTracker);
  }
}
