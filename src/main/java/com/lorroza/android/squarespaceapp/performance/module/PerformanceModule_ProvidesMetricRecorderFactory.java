/*
 * Supplies a MetricRecorder to the Dagger graph. It takes a NetworkMetricTracker from its provider
 * and passes it to PerformanceModule.providesMetricRecorder. The static method also lets code
 * holding a concrete tracker call the module directly, and it rejects a null result with a
 * NullPointerException.
 */
package com.lorroza.android.squarespaceapp.performance.module;

import com.lorroza.android.profiler.network.tracker.NetworkMetricTracker;
import com.lorroza.mobile.profiler.network.metrics.MetricRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerformanceModule_ProvidesMetricRecorderFactory implements Factory<MetricRecorder> {
  private final PerformanceModule module;

  private final Provider<NetworkMetricTracker> trackerProvider;

  public PerformanceModule_ProvidesMetricRecorderFactory(PerformanceModule module,
      Provider<NetworkMetricTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MetricRecorder get() {
    // The tracker provider is queried on each get(), so any reuse of the tracker is decided
    // upstream.
    return providesMetricRecorder(module, trackerProvider.get());
  }

  public static PerformanceModule_ProvidesMetricRecorderFactory create(PerformanceModule module,
      Provider<NetworkMetricTracker> trackerProvider) {
    return new PerformanceModule_ProvidesMetricRecorderFactory(module, trackerProvider);
  }

  public static MetricRecorder providesMetricRecorder(PerformanceModule instance,
      NetworkMetricTracker tracker) {
    return Preconditions.checkNotNullFromProvides(instance.providesMetricRecorder(tracker));
  }
}
