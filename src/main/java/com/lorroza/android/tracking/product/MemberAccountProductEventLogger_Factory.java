/*
 * Creates MemberAccountProductEventLogger instances. The ProductEventTracker provider is kept as
 * given by the constructor or create and is resolved only inside get(), which forwards the tracker
 * to newInstance.
 */
package com.lorroza.android.tracking.product;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberAccountProductEventLogger_Factory implements Factory<MemberAccountProductEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public MemberAccountProductEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MemberAccountProductEventLogger get() {
    return newInstance(trackerProvider.get());
  }

  public static MemberAccountProductEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new MemberAccountProductEventLogger_Factory(trackerProvider);
  }

  /**
   * Usable directly when a tracker is already available, bypassing the provider entirely.
   */
  public static MemberAccountProductEventLogger newInstance(ProductEventTracker tracker) {
    return new MemberAccountProductEventLogger(tracker);
  }
}
