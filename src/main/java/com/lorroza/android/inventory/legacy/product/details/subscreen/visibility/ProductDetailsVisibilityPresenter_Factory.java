/*
 * Builds ProductDetailsVisibilityPresenter objects from three providers: the view, the product
 * visibility value and a commerce event tracker. The constructor and create only store the
 * providers. get reads each one and passes the results to newInstance, which calls the presenter
 * constructor.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.visibility;

import com.lorroza.android.inventory.legacy.tracking.CommerceEventTracker;
import com.lorroza.android.products.model.ProductVisibility;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsVisibilityPresenter_Factory implements Factory<ProductDetailsVisibilityPresenter> {
  private final Provider<ProductDetailsVisibilityContract.View> viewProvider;

  private final Provider<ProductVisibility> visibilityProvider;

  private final Provider<CommerceEventTracker> trackerProvider;

  public ProductDetailsVisibilityPresenter_Factory(
      Provider<ProductDetailsVisibilityContract.View> viewProvider,
      Provider<ProductVisibility> visibilityProvider,
      Provider<CommerceEventTracker> trackerProvider) {
    this.viewProvider = viewProvider;
    this.visibilityProvider = visibilityProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Each call creates a new presenter and queries all three providers again, in the order view,
   * visibility, tracker.
   */
  @Override
  public ProductDetailsVisibilityPresenter get() {
    return newInstance(viewProvider.get(), visibilityProvider.get(), trackerProvider.get());
  }

  public static ProductDetailsVisibilityPresenter_Factory create(
      Provider<ProductDetailsVisibilityContract.View> viewProvider,
      Provider<ProductVisibility> visibilityProvider,
      Provider<CommerceEventTracker> trackerProvider) {
    return new ProductDetailsVisibilityPresenter_Factory(viewProvider, visibilityProvider, trackerProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a presenter directly, without
   * providers.
   */
  public static ProductDetailsVisibilityPresenter newInstance(
      ProductDetailsVisibilityContract.View view, ProductVisibility visibility,
      CommerceEventTracker tracker) {
    return new ProductDetailsVisibilityPresenter(view, visibility, tracker);
  }
}
