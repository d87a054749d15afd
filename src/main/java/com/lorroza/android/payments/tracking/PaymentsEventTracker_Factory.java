/*
 * Builds a PaymentsEventTracker around a ProductEventTracker. get() reads the product tracker from
 * its provider, and newInstance wraps it in a new PaymentsEventTracker, so each call yields a
 * fresh instance.
 */
package com.lorroza.android.payments.tracking;

import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsEventTracker_Factory implements Factory<PaymentsEventTracker> {
  private final Provider<ProductEventTracker> trackerProvider;

  public PaymentsEventTracker_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PaymentsEventTracker get() {
    // If the ProductEventTracker provider is scoped, every PaymentsEventTracker produced here
    // shares the same underlying tracker.
    return newInstance(trackerProvider.get());
  }

  public static PaymentsEventTracker_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new PaymentsEventTracker_Factory(trackerProvider);
  }

  public static PaymentsEventTracker newInstance(ProductEventTracker tracker) {
    return new PaymentsEventTracker(tracker);
  }
}
