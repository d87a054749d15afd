/*
 * Builds the Tracker through TrackerLibModule from five inputs: the Application, a Converter, a
 * TrackerQueueRepo, a TrackerErrorHandler and a CoroutineDispatcher. The Converter and
 * TrackerQueueRepo are handed over as Providers, while the other three are resolved on each get().
 * This lets the module obtain the converter and queue later, or not at all. create() only stores
 * the providers, and providesTracker forwards everything to the module's single INSTANCE before
 * the null check.
 */
package com.lorroza.android.tracker2.di;

import android.app.Application;

import com.lorroza.android.tracker2.Tracker;
import com.lorroza.android.tracker2.TrackerErrorHandler;
import com.lorroza.android.tracker2.convertor.Converter;
import com.lorroza.android.tracker2.queue.TrackerQueueRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TrackerLibModule_ProvidesTrackerFactory implements Factory<Tracker> {
  private final Provider<Application> applicationProvider;

  /**
   * Passed through unresolved, as is trackerRepoProvider.
   */
  private final Provider<Converter> provideConvertorProvider;

  private final Provider<TrackerQueueRepo> trackerRepoProvider;

  private final Provider<TrackerErrorHandler> errorHandlerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TrackerLibModule_ProvidesTrackerFactory(Provider<Application> applicationProvider,
      Provider<Converter> provideConvertorProvider,
      Provider<TrackerQueueRepo> trackerRepoProvider,
      Provider<TrackerErrorHandler> errorHandlerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.provideConvertorProvider = provideConvertorProvider;
    this.trackerRepoProvider = trackerRepoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Tracker get() {
    // Only the application, error handler and dispatcher are obtained here, so a failure in any of
    // them stops the Tracker from being built before the module runs.
    return providesTracker(applicationProvider.get(), provideConvertorProvider, trackerRepoProvider, errorHandlerProvider.get(), dispatcherProvider.get());
  }

  public static TrackerLibModule_ProvidesTrackerFactory create(
      Provider<Application> applicationProvider,
      Provider<Converter> provideConvertorProvider,
      Provider<TrackerQueueRepo> trackerRepoProvider,
      Provider<TrackerErrorHandler> errorHandlerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TrackerLibModule_ProvidesTrackerFactory(applicationProvider, provideConvertorProvider, trackerRepoProvider, errorHandlerProvider, dispatcherProvider);
  }

  public static Tracker providesTracker(Application application,
      Provider<Converter> provideConvertor, Provider<TrackerQueueRepo> trackerRepo,
      TrackerErrorHandler errorHandler, CoroutineDispatcher dispatcher) {
    // A null Tracker from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(TrackerLibModule.INSTANCE.providesTracker(application, provideConvertor, trackerRepo, errorHandler, dispatcher));
  }
}
