/*
 * Supplies a TrackingClient to Dagger from two candidate sources, a DebugTrackingClient provider
 * and a ReleaseTrackingClient provider. Unlike a factory that resolves its inputs, get() passes
 * both Provider objects to the module unresolved. Neither tracking client is created here, and
 * whether and when each one is obtained is decided inside the module method. The module's result
 * is null-checked before being returned.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.lorroza.android.tracker.api.TrackingClient;
import com.lorroza.android.tracker.v2pipeline.api.v2.DebugTrackingClient;
import com.lorroza.android.tracker.v2pipeline.api.v2.ReleaseTrackingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesTrackingClient$SquarespaceApp_releaseFactory implements Factory<TrackingClient> {
  private final ExternalModule module;

  /**
   * Kept as a Provider and handed to the module as is; this class never calls get() on it.
   */
  private final Provider<DebugTrackingClient> debugTrackingClientProvider;

  private final Provider<ReleaseTrackingClient> releaseTrackingClientProvider;

  public ExternalModule_ProvidesTrackingClient$SquarespaceApp_releaseFactory(ExternalModule module,
      Provider<DebugTrackingClient> debugTrackingClientProvider,
      Provider<ReleaseTrackingClient> releaseTrackingClientProvider) {
    this.module = module;
    this.debugTrackingClientProvider = debugTrackingClientProvider;
    this.releaseTrackingClientProvider = releaseTrackingClientProvider;
  }

  @Override
  public TrackingClient get() {
    // No get() is called on either provider here, so building this factory or calling get() does
    // not by itself construct a debug or release client.
    return providesTrackingClient$SquarespaceApp_release(module, debugTrackingClientProvider, releaseTrackingClientProvider);
  }

  public static ExternalModule_ProvidesTrackingClient$SquarespaceApp_releaseFactory create(
      ExternalModule module, Provider<DebugTrackingClient> debugTrackingClientProvider,
      Provider<ReleaseTrackingClient> releaseTrackingClientProvider) {
    return new ExternalModule_ProvidesTrackingClient$SquarespaceApp_releaseFactory(module, debugTrackingClientProvider, releaseTrackingClientProvider);
  }

  public static TrackingClient providesTrackingClient$SquarespaceApp_release(
      ExternalModule instance, Provider<DebugTrackingClient> debugTrackingClientProvider,
      Provider<ReleaseTrackingClient> releaseTrackingClientProvider) {
    // The module receives the same Provider instances that were stored at construction; a null
    // return from it raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackingClient$SquarespaceApp_release(debugTrackingClientProvider, releaseTrackingClientProvider));
  }
}
