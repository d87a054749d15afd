/*
 * Supplies NotificationProductEventLogger objects to Dagger. On each get call it reads a
 * ProductEventTracker from the provider kept since construction and hands it to newInstance, which
 * runs the logger's constructor.
 */
package com.lorroza.android.analytics.tracking;

import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationProductEventLogger_Factory implements Factory<NotificationProductEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public NotificationProductEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NotificationProductEventLogger get() {
    // The provider is read per call, so how often a tracker is created depends on its scope.
    return newInstance(trackerProvider.get());
  }

  public static NotificationProductEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new NotificationProductEventLogger_Factory(trackerProvider);
  }

  public static NotificationProductEventLogger newInstance(ProductEventTracker tracker) {
    return new NotificationProductEventLogger(tracker);
  }
}
