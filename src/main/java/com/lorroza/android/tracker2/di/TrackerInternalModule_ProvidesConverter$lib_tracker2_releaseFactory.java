/*
 * Wraps TrackerInternalModule's converter binding in a Dagger Factory that yields a Converter from
 * Gson, TrackingEnvironmentInfo and a CoroutineDispatcher. Unlike the other two inputs, Gson is
 * forwarded as its Provider rather than as a resolved value, so the module decides if and when a
 * Gson instance is obtained. Each get() call goes back to the module, and the null check makes a
 * null Converter fail at once.
 */
package com.lorroza.android.tracker2.di;

import com.google.gson.Gson;
import com.lorroza.android.tracker2.convertor.Converter;
import com.lorroza.android.tracker2.model.TrackingEnvironmentInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TrackerInternalModule_ProvidesConverter$lib_tracker2_releaseFactory implements Factory<Converter> {
  /**
   * Kept as a Provider all the way to the module method; this class never calls get() on it.
   */
  private final Provider<Gson> provideGsonProvider;

  private final Provider<TrackingEnvironmentInfo> deviceInfoTrackingProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TrackerInternalModule_ProvidesConverter$lib_tracker2_releaseFactory(
      Provider<Gson> provideGsonProvider,
      Provider<TrackingEnvironmentInfo> deviceInfoTrackingProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.provideGsonProvider = provideGsonProvider;
    this.deviceInfoTrackingProvider = deviceInfoTrackingProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Converter get() {
    return providesConverter$lib_tracker2_release(provideGsonProvider, deviceInfoTrackingProvider.get(), dispatcherProvider.get());
  }

  public static TrackerInternalModule_ProvidesConverter$lib_tracker2_releaseFactory create(
      Provider<Gson> provideGsonProvider,
      Provider<TrackingEnvironmentInfo> deviceInfoTrackingProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TrackerInternalModule_ProvidesConverter$lib_tracker2_releaseFactory(provideGsonProvider, deviceInfoTrackingProvider, dispatcherProvider);
  }

  public static Converter providesConverter$lib_tracker2_release(Provider<Gson> provideGson,
      TrackingEnvironmentInfo deviceInfoTracking, CoroutineDispatcher dispatcher) {
    // A null result from the module raises a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(TrackerInternalModule.INSTANCE.providesConverter$lib_tracker2_release(provideGson, deviceInfoTracking, dispatcher));
  }
}
