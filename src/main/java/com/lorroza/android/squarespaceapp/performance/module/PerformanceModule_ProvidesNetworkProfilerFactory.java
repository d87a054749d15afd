/*
 * Supplies a NetworkProfiler to the Dagger graph. It takes a MetricRecorder from its provider and
 * passes it to PerformanceModule.providesNetworkProfiler. The resulting chain of factories runs
 * tracker, then recorder, then profiler.
 */
package com.lorroza.android.squarespaceapp.performance.module;

import com.lorroza.mobile.profiler.network.NetworkProfiler;
import com.lorroza.mobile.profiler.network.metrics.MetricRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerformanceModule_ProvidesNetworkProfilerFactory implements Factory<NetworkProfiler> {
  private final PerformanceModule module;

  private final Provider<MetricRecorder> recorderProvider;

  public PerformanceModule_ProvidesNetworkProfilerFactory(PerformanceModule module,
      Provider<MetricRecorder> recorderProvider) {
    this.module = module;
    this.recorderProvider = recorderProvider;
  }

  @Override
  public NetworkProfiler get() {
    return providesNetworkProfiler(module, recorderProvider.get());
  }

  public static PerformanceModule_ProvidesNetworkProfilerFactory create(PerformanceModule module,
      Provider<MetricRecorder> recorderProvider) {
    return new PerformanceModule_ProvidesNetworkProfilerFactory(module, recorderProvider);
  }

  public static NetworkProfiler providesNetworkProfiler(PerformanceModule instance,
      MetricRecorder recorder) {
    // A null profiler from the module is rejected with a NullPointerException rather than handed
    // to injection sites.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkProfiler(recorder));
  }
}
