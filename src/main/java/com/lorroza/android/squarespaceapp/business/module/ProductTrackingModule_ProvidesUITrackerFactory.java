/*
 * Supplies a UiTracker by delegating to ProductTrackingModule.providesUITracker. get() fetches a
 * Tracker from the stored provider and passes it, with the module, to the static
 * providesUITracker, which calls the module method.
 */
package com.lorroza.android.squarespaceapp.business.module;

import com.lorroza.android.tracker.Tracker;
import com.lorroza.android.tracker.trackers.UiTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductTrackingModule_ProvidesUITrackerFactory implements Factory<UiTracker> {
  private final ProductTrackingModule module;

  private final Provider<Tracker> trackerProvider;

  public ProductTrackingModule_ProvidesUITrackerFactory(ProductTrackingModule module,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public UiTracker get() {
    return providesUITracker(module, trackerProvider.get());
  }

  public static ProductTrackingModule_ProvidesUITrackerFactory create(
      ProductTrackingModule module, Provider<Tracker> trackerProvider) {
    return new ProductTrackingModule_ProvidesUITrackerFactory(module, trackerProvider);
  }

  public static UiTracker providesUITracker(ProductTrackingModule instance, Tracker tracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a UiTracker from this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesUITracker(tracker));
  }
}
