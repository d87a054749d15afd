/*
 * Supplies AppTrimEventMonitor objects built from an Application and an OpEventLogger. Both are
 * fetched from their providers on every get(), or passed directly to newInstance().
 */
package com.lorroza.android.squarespaceapp.util;

import android.app.Application;

import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTrimEventMonitor_Factory implements Factory<AppTrimEventMonitor> {
  private final Provider<Application> applicationProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  public AppTrimEventMonitor_Factory(Provider<Application> applicationProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  @Override
  public AppTrimEventMonitor get() {
    // No instance is kept here. Two get() calls yield two monitors, each built from whatever the
    // providers return at that moment.
    return new AppTrimEventMonitor(applicationProvider.get(), opEventLoggerProvider.get());
  }

  public static AppTrimEventMonitor_Factory create(Provider<Application> applicationProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    return new AppTrimEventMonitor_Factory(applicationProvider, opEventLoggerProvider);
  }

  public static AppTrimEventMonitor newInstance(Application application, OpEventLogger opEventLogger) {
    return new AppTrimEventMonitor(application, opEventLogger);
  }
}
