/*
 * Supplies the TrackerErrorHandler by calling ProductTrackingModule.providesTrackerErrorHandler on
 * the held module, with no other inputs. Both get() and the static helper route through the same
 * null check.
 */
package com.lorroza.android.squarespaceapp.business.module;

import com.lorroza.android.tracker2.TrackerErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductTrackingModule_ProvidesTrackerErrorHandlerFactory implements Factory<TrackerErrorHandler> {
  private final ProductTrackingModule module;

  public ProductTrackingModule_ProvidesTrackerErrorHandlerFactory(ProductTrackingModule module) {
    this.module = module;
  }

  @Override
  public TrackerErrorHandler get() {
    return providesTrackerErrorHandler(module);
  }

  public static ProductTrackingModule_ProvidesTrackerErrorHandlerFactory create(
      ProductTrackingModule module) {
    return new ProductTrackingModule_ProvidesTrackerErrorHandlerFactory(module);
  }

  public static TrackerErrorHandler providesTrackerErrorHandler(ProductTrackingModule instance) {
    // The module is asked again on every call, and a null handler throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackerErrorHandler());
  }
}
