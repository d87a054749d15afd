/*
 * Produces a MarketingMessageTracker for Dagger by taking a ProductEventTracker from the stored
 * provider on each get() and passing it to newInstance, which calls the tracker's constructor.
 */
package com.lorroza.android.squarespaceapp.marketing;

import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingMessageTracker_Factory implements Factory<MarketingMessageTracker> {
  private final Provider<ProductEventTracker> trackerProvider;

  /**
   * The provider is stored unresolved, so the ProductEventTracker is requested only when get()
   * runs.
   */
  public MarketingMessageTracker_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MarketingMessageTracker get() {
    return newInstance(trackerProvider.get());
  }

  public static MarketingMessageTracker_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new MarketingMessageTracker_Factory(trackerProvider);
  }

  public static MarketingMessageTracker newInstance(ProductEventTracker tracker) {
    return new MarketingMessageTracker(tracker);
  }
}
