/*
 * Builds ProductDetailsVariantListPresenter objects from four providers: the view, the product
 * with its variants, a converter for the variant item list and an event tracker. get pulls one
 * value from each provider and hands them to newInstance, which runs the presenter constructor.
 * The constructor and create only store the providers, so nothing is built until get is called.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist;

import com.lorroza.android.inventory.legacy.product.details.conversion.VariantItemListConverter;
import com.lorroza.android.inventory.legacy.tracking.EventTracker;
import com.lorroza.android.products.model.ProductWithVariants;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsVariantListPresenter_Factory implements Factory<ProductDetailsVariantListPresenter> {
  private final Provider<ProductDetailsVariantListContract.View> viewProvider;

  private final Provider<ProductWithVariants> productProvider;

  private final Provider<VariantItemListConverter> variantItemListConverterProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public ProductDetailsVariantListPresenter_Factory(
      Provider<ProductDetailsVariantListContract.View> viewProvider,
      Provider<ProductWithVariants> productProvider,
      Provider<VariantItemListConverter> variantItemListConverterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.viewProvider = viewProvider;
    this.productProvider = productProvider;
    this.variantItemListConverterProvider = variantItemListConverterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Each call creates a new presenter, because newInstance always uses new. The providers are
   * queried in the order the presenter constructor takes its arguments: view, product, converter,
   * tracker.
   */
  @Override
  public ProductDetailsVariantListPresenter get() {
    return newInstance(viewProvider.get(), productProvider.get(), variantItemListConverterProvider.get(), eventTrackerProvider.get());
  }

  public static ProductDetailsVariantListPresenter_Factory create(
      Provider<ProductDetailsVariantListContract.View> viewProvider,
      Provider<ProductWithVariants> productProvider,
      Provider<VariantItemListConverter> variantItemListConverterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new ProductDetailsVariantListPresenter_Factory(viewProvider, productProvider, variantItemListConverterProvider, eventTrackerProvider);
  }

  /**
   * Takes dependencies the caller already holds instead of providers and passes them to the
   * constructor in the same order, unchanged.
   */
  public static ProductDetailsVariantListPresenter newInstance(
      ProductDetailsVariantListContract.View view, ProductWithVariants product,
      VariantItemListConverter variantItemListConverter, EventTracker eventTracker) {
    return new ProductDetailsVariantListPresenter(view, product, variantItemListConverter, eventTracker);
  }
}
