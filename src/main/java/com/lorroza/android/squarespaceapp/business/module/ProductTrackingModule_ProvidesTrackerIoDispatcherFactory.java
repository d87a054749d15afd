/*
 * Supplies a CoroutineDispatcher by calling ProductTrackingModule.providesTrackerIoDispatcher on
 * the held module and checking the result for null. It takes no other inputs.
 */
package com.lorroza.android.squarespaceapp.business.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProductTrackingModule_ProvidesTrackerIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final ProductTrackingModule module;

  public ProductTrackingModule_ProvidesTrackerIoDispatcherFactory(ProductTrackingModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    // Delegates to the static helper so both entry points share one null check.
    return providesTrackerIoDispatcher(module);
  }

  public static ProductTrackingModule_ProvidesTrackerIoDispatcherFactory create(
      ProductTrackingModule module) {
    return new ProductTrackingModule_ProvidesTrackerIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesTrackerIoDispatcher(ProductTrackingModule instance) {
    // The module method runs on every call, and a null dispatcher throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackerIoDispatcher());
  }
}
