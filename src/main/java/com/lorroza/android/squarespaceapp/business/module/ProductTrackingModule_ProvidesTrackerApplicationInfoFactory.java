/*
 * Builds a TrackerApplicationInfo from the app-wide ApplicationInfo. get() first pulls an
 * ApplicationInfo from its Provider, then hands it with the module to the static helper. The
 * helper calls ProductTrackingModule.providesTrackerApplicationInfo and rejects a null result.
 */
package com.lorroza.android.squarespaceapp.business.module;

import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.tracker.TrackerApplicationInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductTrackingModule_ProvidesTrackerApplicationInfoFactory implements Factory<TrackerApplicationInfo> {
  private final ProductTrackingModule module;

  /**
   * Stored unresolved: nothing is fetched at construction, only inside get().
   */
  private final Provider<ApplicationInfo> applicationInfoProvider;

  public ProductTrackingModule_ProvidesTrackerApplicationInfoFactory(ProductTrackingModule module,
      Provider<ApplicationInfo> applicationInfoProvider) {
    this.module = module;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  public TrackerApplicationInfo get() {
    // The Provider is queried on every get() call, so whether the same ApplicationInfo is reused
    // depends on how that Provider is bound.
    return providesTrackerApplicationInfo(module, applicationInfoProvider.get());
  }

  public static ProductTrackingModule_ProvidesTrackerApplicationInfoFactory create(
      ProductTrackingModule module, Provider<ApplicationInfo> applicationInfoProvider) {
    return new ProductTrackingModule_ProvidesTrackerApplicationInfoFactory(module, applicationInfoProvider);
  }

  public static TrackerApplicationInfo providesTrackerApplicationInfo(
      ProductTrackingModule instance, ApplicationInfo applicationInfo) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the tracker code.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackerApplicationInfo(applicationInfo));
  }
}
