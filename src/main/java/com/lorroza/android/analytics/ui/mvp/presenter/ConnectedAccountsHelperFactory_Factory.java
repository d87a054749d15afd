/*
 * Builds ConnectedAccountsHelperFactory objects for Dagger. get() reads the scheduler provider and
 * the operational event logger provider once each and passes them to newInstance, which calls the
 * constructor.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectedAccountsHelperFactory_Factory implements Factory<ConnectedAccountsHelperFactory> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  public ConnectedAccountsHelperFactory_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  @Override
  public ConnectedAccountsHelperFactory get() {
    // A new object is created on each call. create and the constructor only keep the providers, so
    // the scheduler and logger are resolved here.
    return newInstance(schedulerProvider.get(), opEventLoggerProvider.get());
  }

  public static ConnectedAccountsHelperFactory_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    return new ConnectedAccountsHelperFactory_Factory(schedulerProvider, opEventLoggerProvider);
  }

  public static ConnectedAccountsHelperFactory newInstance(SchedulerProvider schedulerProvider,
      OpEventLogger opEventLogger) {
    // The argument order matches the constructor: scheduler provider first, then logger.
    return new ConnectedAccountsHelperFactory(schedulerProvider, opEventLogger);
  }
}
