/*
 * Creates ExperimentProductEventLogger instances from a ProductEventTracker provider, which stays
 * unresolved until get() hands its tracker to newInstance.
 */
package com.lorroza.android.tracking.product;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentProductEventLogger_Factory implements Factory<ExperimentProductEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public ExperimentProductEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ExperimentProductEventLogger get() {
    // The constructor stores the provider without checking it, so a null provider fails here with
    // a NullPointerException rather than at construction.
    return newInstance(trackerProvider.get());
  }

  public static ExperimentProductEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new ExperimentProductEventLogger_Factory(trackerProvider);
  }

  public static ExperimentProductEventLogger newInstance(ProductEventTracker tracker) {
    return new ExperimentProductEventLogger(tracker);
  }
}
