/*
 * Supplies a NetworkMetricTracker to the Dagger graph. It gathers three dependencies from separate
 * providers (the Application, an OpEventLogger and a Logger.Factory) and passes them to
 * PerformanceModule.providesNetworkMetricTracker. get() and the static
 * providesNetworkMetricTracker share this path, so a null from the module fails the same way on
 * both.
 */
package com.lorroza.android.squarespaceapp.performance.module;

import android.app.Application;

import com.lorroza.android.profiler.network.tracker.NetworkMetricTracker;
import com.lorroza.android.tracker.operational.OpEventLogger;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerformanceModule_ProvidesNetworkMetricTrackerFactory implements Factory<NetworkMetricTracker> {
  private final PerformanceModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public PerformanceModule_ProvidesNetworkMetricTrackerFactory(PerformanceModule module,
      Provider<Application> applicationProvider, Provider<OpEventLogger> opEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public NetworkMetricTracker get() {
    // The providers are called left to right (application, op event logger, logger factory), and
    // all three are called again on each get(). A provider that throws stops the tracker from
    // being built.
    return providesNetworkMetricTracker(module, applicationProvider.get(), opEventLoggerProvider.get(), loggerFactoryProvider.get());
  }

  public static PerformanceModule_ProvidesNetworkMetricTrackerFactory create(
      PerformanceModule module, Provider<Application> applicationProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new PerformanceModule_ProvidesNetworkMetricTrackerFactory(module, applicationProvider, opEventLoggerProvider, loggerFactoryProvider);
  }

  public static NetworkMetricTracker providesNetworkMetricTracker(PerformanceModule instance,
      Application application, OpEventLogger opEventLogger, Logger.Factory loggerFactory) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point, instead of a later failure in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkMetricTracker(application, opEventLogger, loggerFactory));
  }
}
