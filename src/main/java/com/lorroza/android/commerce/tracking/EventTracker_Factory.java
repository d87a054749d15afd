/*
 * Dagger factory that builds an EventTracker around a ProductEventTracker taken from the provider.
 * Each get() reads the provider again and returns a new EventTracker, with no caching. newInstance
 * builds one from a tracker the caller already holds.
 */
package com.lorroza.android.commerce.tracking;

import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventTracker_Factory implements Factory<EventTracker> {
  private final Provider<ProductEventTracker> trackerProvider;

  public EventTracker_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public EventTracker get() {
    return newInstance(trackerProvider.get());
  }

  public static EventTracker_Factory create(Provider<ProductEventTracker> trackerProvider) {
    return new EventTracker_Factory(trackerProvider);
  }

  public static EventTracker newInstance(ProductEventTracker tracker) {
    return new EventTracker(tracker);
  }
}
