/*
 * Builds InstallationIdProvider objects for Dagger from an application Context and a
 * TrackerErrorHandler. get() pulls a value from each provider on every call and hands them to
 * newInstance, so nothing is cached here; whether one provider is shared depends on how the
 * providers are scoped.
 */
package com.lorroza.android.tracker2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationIdProvider_Factory implements Factory<InstallationIdProvider> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<TrackerErrorHandler> errorHandlerProvider;

  public InstallationIdProvider_Factory(Provider<Context> applicationContextProvider,
      Provider<TrackerErrorHandler> errorHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public InstallationIdProvider get() {
    return newInstance(applicationContextProvider.get(), errorHandlerProvider.get());
  }

  public static InstallationIdProvider_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<TrackerErrorHandler> errorHandlerProvider) {
    return new InstallationIdProvider_Factory(applicationContextProvider, errorHandlerProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both dependencies.
   */
  public static InstallationIdProvider newInstance(Context applicationContext,
      TrackerErrorHandler errorHandler) {
    return new InstallationIdProvider(applicationContext, errorHandler);
  }
}
