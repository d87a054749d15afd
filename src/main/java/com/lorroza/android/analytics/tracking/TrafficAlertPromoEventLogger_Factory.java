/*
 * Supplies TrafficAlertPromoEventLogger objects to Dagger. Each get call reads a
 * ProductEventTracker from the stored provider and passes it through newInstance to the logger's
 * constructor.
 */
package com.lorroza.android.analytics.tracking;

import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficAlertPromoEventLogger_Factory implements Factory<TrafficAlertPromoEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public TrafficAlertPromoEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrafficAlertPromoEventLogger get() {
    // The provider is consulted anew on every call, so whether trackers are shared depends on its
    // scope.
    return newInstance(trackerProvider.get());
  }

  public static TrafficAlertPromoEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new TrafficAlertPromoEventLogger_Factory(trackerProvider);
  }

  public static TrafficAlertPromoEventLogger newInstance(ProductEventTracker tracker) {
    return new TrafficAlertPromoEventLogger(tracker);
  }
}
