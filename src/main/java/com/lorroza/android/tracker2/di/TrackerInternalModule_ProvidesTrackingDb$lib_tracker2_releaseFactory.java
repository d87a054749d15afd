/*
 * Creates the RoomQueueDatabase by passing the Application as the context to
 * TrackerInternalModule. Nothing is cached in this class, so whether one database instance is
 * shared depends on scoping outside it.
 */
package com.lorroza.android.tracker2.di;

import android.app.Application;

import com.lorroza.android.tracker2.queue.RoomQueueDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerInternalModule_ProvidesTrackingDb$lib_tracker2_releaseFactory implements Factory<RoomQueueDatabase> {
  private final Provider<Application> contextProvider;

  public TrackerInternalModule_ProvidesTrackingDb$lib_tracker2_releaseFactory(
      Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomQueueDatabase get() {
    return providesTrackingDb$lib_tracker2_release(contextProvider.get());
  }

  public static TrackerInternalModule_ProvidesTrackingDb$lib_tracker2_releaseFactory create(
      Provider<Application> contextProvider) {
    return new TrackerInternalModule_ProvidesTrackingDb$lib_tracker2_releaseFactory(contextProvider);
  }

  public static RoomQueueDatabase providesTrackingDb$lib_tracker2_release(Application context) {
    // Fails fast with a NullPointerException if the module returns a null database.
    return Preconditions.checkNotNullFromProvides(TrackerInternalModule.INSTANCE.providesTrackingDb$lib_tracker2_release(context));
  }
}
