/*
 * Produces a TrackerEventProcessor from TrackerInternalModule, given the tracking HttpUrl, a
 * TrackerErrorHandler, a CoroutineDispatcher and an OkHttpClient. get() resolves the URL, the
 * error handler and the dispatcher immediately. It passes the OkHttpClient only as its Provider,
 * which leaves the module to obtain the client when it needs one. The static create() keeps this
 * lazy wiring, while providesProcessor accepts values that the caller has already resolved.
 */
package com.lorroza.android.tracker2.di;

import com.lorroza.android.tracker2.TrackerErrorHandler;
import com.lorroza.android.tracker2.TrackerEventProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class TrackerInternalModule_ProvidesProcessor$lib_tracker2_releaseFactory implements Factory<TrackerEventProcessor> {
  private final Provider<HttpUrl> trackingUrlProvider;

  private final Provider<TrackerErrorHandler> errorHandlerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Never resolved in this class; the Provider itself is what the module method receives.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public TrackerInternalModule_ProvidesProcessor$lib_tracker2_releaseFactory(
      Provider<HttpUrl> trackingUrlProvider, Provider<TrackerErrorHandler> errorHandlerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.trackingUrlProvider = trackingUrlProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TrackerEventProcessor get() {
    // Three dependencies are resolved on each call, so a failing URL, handler or dispatcher
    // provider prevents the processor from being created.
    return providesProcessor$lib_tracker2_release(trackingUrlProvider.get(), errorHandlerProvider.get(), dispatcherProvider.get(), okHttpClientProvider);
  }

  public static TrackerInternalModule_ProvidesProcessor$lib_tracker2_releaseFactory create(
      Provider<HttpUrl> trackingUrlProvider, Provider<TrackerErrorHandler> errorHandlerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new TrackerInternalModule_ProvidesProcessor$lib_tracker2_releaseFactory(trackingUrlProvider, errorHandlerProvider, dispatcherProvider, okHttpClientProvider);
  }

  public static TrackerEventProcessor providesProcessor$lib_tracker2_release(HttpUrl trackingUrl,
      TrackerErrorHandler errorHandler, CoroutineDispatcher dispatcher,
      Provider<OkHttpClient> okHttpClient) {
    // A null processor from the module is rejected with a NullPointerException, so callers of
    // get() can rely on a non-null result.
    return Preconditions.checkNotNullFromProvides(TrackerInternalModule.INSTANCE.providesProcessor$lib_tracker2_release(trackingUrl, errorHandler, dispatcher, okHttpClient));
  }
}
