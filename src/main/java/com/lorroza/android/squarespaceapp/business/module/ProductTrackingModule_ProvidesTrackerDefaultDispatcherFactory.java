/*
 * Supplies a CoroutineDispatcher by calling ProductTrackingModule.providesTrackerDefaultDispatcher
 * on the held module and checking the result for null. It needs no other inputs, so get() and the
 * static helper differ only in where the module comes from.
 */
package com.lorroza.android.squarespaceapp.business.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProductTrackingModule_ProvidesTrackerDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final ProductTrackingModule module;

  public ProductTrackingModule_ProvidesTrackerDefaultDispatcherFactory(
      ProductTrackingModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesTrackerDefaultDispatcher(module);
  }

  public static ProductTrackingModule_ProvidesTrackerDefaultDispatcherFactory create(
      ProductTrackingModule module) {
    return new ProductTrackingModule_ProvidesTrackerDefaultDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesTrackerDefaultDispatcher(ProductTrackingModule instance) {
    // Each call reaches the module method again, and a null dispatcher fails here with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackerDefaultDispatcher());
  }
}
