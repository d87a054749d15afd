/*
 * Builds HybridEventLogger instances by combining an OpEventLogger with a ProductEventTracker,
 * both held as providers until get() runs. get() resolves each provider and passes the pair to
 * newInstance. newInstance can also be called directly when both collaborators already exist.
 */
package com.lorroza.android.squarespaceapp.hybrid;

import com.lorroza.android.tracker.operational.OpEventLogger;
import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HybridEventLogger_Factory implements Factory<HybridEventLogger> {
  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<ProductEventTracker> trackerProvider;

  public HybridEventLogger_Factory(Provider<OpEventLogger> opEventLoggerProvider,
      Provider<ProductEventTracker> trackerProvider) {
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HybridEventLogger get() {
    // The operational logger is fetched first and the tracker second. Both providers are queried
    // again on each call, so every call returns a new logger.
    return newInstance(opEventLoggerProvider.get(), trackerProvider.get());
  }

  public static HybridEventLogger_Factory create(Provider<OpEventLogger> opEventLoggerProvider,
      Provider<ProductEventTracker> trackerProvider) {
    return new HybridEventLogger_Factory(opEventLoggerProvider, trackerProvider);
  }

  public static HybridEventLogger newInstance(OpEventLogger opEventLogger,
      ProductEventTracker tracker) {
    return new HybridEventLogger(opEventLogger, tracker);
  }
}
