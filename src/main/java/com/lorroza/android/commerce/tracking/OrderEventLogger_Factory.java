/*
 * Dagger factory that builds an OrderEventLogger around a ProductEventTracker taken from the
 * provider. Each get() reads the provider again and returns a new logger, with no caching here.
 * create wraps the provider, and newInstance takes a tracker the caller already holds.
 */
package com.lorroza.android.commerce.tracking;

import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderEventLogger_Factory implements Factory<OrderEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public OrderEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OrderEventLogger get() {
    return newInstance(trackerProvider.get());
  }

  public static OrderEventLogger_Factory create(Provider<ProductEventTracker> trackerProvider) {
    return new OrderEventLogger_Factory(trackerProvider);
  }

  public static OrderEventLogger newInstance(ProductEventTracker tracker) {
    return new OrderEventLogger(tracker);
  }
}
