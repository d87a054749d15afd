/*
 * Supplies AiWriterProductEventLogger instances to Dagger. The factory holds a provider of
 * ProductEventTracker, and each get call pulls a tracker from it and hands that tracker to
 * newInstance, which runs the logger's constructor.
 */
package com.lorroza.android.squarespaceapp.ai;

import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiWriterProductEventLogger_Factory implements Factory<AiWriterProductEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public AiWriterProductEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AiWriterProductEventLogger get() {
    // The provider is asked again on every call, so whether loggers share one tracker depends on
    // how the tracker's binding is scoped.
    return newInstance(trackerProvider.get());
  }

  public static AiWriterProductEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new AiWriterProductEventLogger_Factory(trackerProvider);
  }

  /**
   * Builds a logger directly from a tracker already at hand, without going through any provider.
   */
  public static AiWriterProductEventLogger newInstance(ProductEventTracker tracker) {
    return new AiWriterProductEventLogger(tracker);
  }
}
