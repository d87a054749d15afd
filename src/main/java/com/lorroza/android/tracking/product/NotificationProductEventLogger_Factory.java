/*
 * Supplies NotificationProductEventLogger objects, each made by get() from a ProductEventTracker
 * pulled from the injected provider and handed to newInstance.
 */
package com.lorroza.android.tracking.product;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationProductEventLogger_Factory implements Factory<NotificationProductEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public NotificationProductEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NotificationProductEventLogger get() {
    // Nothing is cached between calls, so repeated get() calls return distinct loggers even if the
    // tracker is shared.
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
