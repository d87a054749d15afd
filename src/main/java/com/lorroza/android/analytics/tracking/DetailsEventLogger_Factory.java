/*
 * Builds DetailsEventLogger objects for Dagger. It stores a tracker provider and a time helper
 * provider, and on each get call reads one value from each and passes the pair to newInstance,
 * which calls the logger's constructor.
 */
package com.lorroza.android.analytics.tracking;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsEventLogger_Factory implements Factory<DetailsEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  public DetailsEventLogger_Factory(Provider<ProductEventTracker> trackerProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.trackerProvider = trackerProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public DetailsEventLogger get() {
    // Java evaluates arguments left to right, so the tracker provider is read before the time
    // helper provider. Both are read again on every call, so sharing depends on how the providers
    // are scoped.
    return newInstance(trackerProvider.get(), timeHelperProvider.get());
  }

  public static DetailsEventLogger_Factory create(Provider<ProductEventTracker> trackerProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new DetailsEventLogger_Factory(trackerProvider, timeHelperProvider);
  }

  public static DetailsEventLogger newInstance(ProductEventTracker tracker, TimeHelper timeHelper) {
    return new DetailsEventLogger(tracker, timeHelper);
  }
}
