/*
 * Assembles a Tracker from the module plus eleven dependencies, each held as a Provider until
 * get() runs. get() resolves every Provider, in parameter order, and passes the concrete values to
 * the static providesTracker. That helper forwards them unchanged to
 * ProductTrackingModule.providesTracker and rejects a null result. Both the tracker2 Tracker and a
 * Boolean flag are passed through; what the module does with them is decided inside that method.
 */
package com.lorroza.android.squarespaceapp.business.module;

import android.app.Application;

import com.lorroza.android.commons.app.SessionManager;
import com.lorroza.android.commons.app.monitor.ApplicationLifecycleMonitor;
import com.lorroza.android.commons.network.NetworkInfo;
import com.lorroza.android.tracker.Tracker;
import com.lorroza.android.tracker.TrackerApplicationInfo;
import com.lorroza.android.tracker.TrackerMetaDataProvider;
import com.lorroza.android.tracker.api.TrackingClient;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The constructor and create() take the same twelve arguments in the same order, and get() relies
 * on that order when it forwards them.
 */
public final class ProductTrackingModule_ProvidesTrackerFactory implements Factory<Tracker> {
  private final ProductTrackingModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApplicationLifecycleMonitor> applicationLifecycleMonitorProvider;

  private final Provider<TrackerApplicationInfo> applicationInfoProvider;

  private final Provider<NetworkInfo> networkInfoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The whole set is resolved as one value and passed as one argument. An empty set is forwarded
   * as is.
   */
  private final Provider<Set<TrackerMetaDataProvider>> trackerMetadataProvidersProvider;

  private final Provider<TrackingClient> trackingClientProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  /**
   * Fully qualified because the imported Tracker already names the com.lorroza.android.tracker
   * type, so the two trackers share a simple name.
   */
  private final Provider<com.lorroza.android.tracker2.Tracker> tracker2Provider;

  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * Its Boolean is unboxed into providesTracker's boolean parameter, so a null value throws
   * NullPointerException before the module is called.
   */
  private final Provider<Boolean> useTracker2Provider;

  /**
   * Only stores the Providers. No dependency is created here, so building the factory stays cheap
   * and lazy.
   */
  public ProductTrackingModule_ProvidesTrackerFactory(ProductTrackingModule module,
      Provider<Application> applicationProvider,
      Provider<ApplicationLifecycleMonitor> applicationLifecycleMonitorProvider,
      Provider<TrackerApplicationInfo> applicationInfoProvider,
      Provider<NetworkInfo> networkInfoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Set<TrackerMetaDataProvider>> trackerMetadataProvidersProvider,
      Provider<TrackingClient> trackingClientProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<com.lorroza.android.tracker2.Tracker> tracker2Provider,
      Provider<CoroutineScope> externalScopeProvider, Provider<Boolean> useTracker2Provider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.applicationLifecycleMonitorProvider = applicationLifecycleMonitorProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.networkInfoProvider = networkInfoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.trackerMetadataProvidersProvider = trackerMetadataProvidersProvider;
    this.trackingClientProvider = trackingClientProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.tracker2Provider = tracker2Provider;
    this.externalScopeProvider = externalScopeProvider;
    this.useTracker2Provider = useTracker2Provider;
  }

  @Override
  public Tracker get() {
    // Java evaluates these arguments left to right, so the Providers resolve in this order on
    // every call. If any of them throws, the later ones are not resolved and the module method
    // never runs.
    return providesTracker(module, applicationProvider.get(), applicationLifecycleMonitorProvider.get(), applicationInfoProvider.get(), networkInfoProvider.get(), sessionManagerProvider.get(), trackerMetadataProvidersProvider.get(), trackingClientProvider.get(), opEventLoggerProvider.get(), tracker2Provider.get(), externalScopeProvider.get(), useTracker2Provider.get());
  }

  /**
   * Mirrors the constructor one-to-one, and any change to the dependency list must keep the two in
   * step.
   */
  public static ProductTrackingModule_ProvidesTrackerFactory create(ProductTrackingModule module,
      Provider<Application> applicationProvider,
      Provider<ApplicationLifecycleMonitor> applicationLifecycleMonitorProvider,
      Provider<TrackerApplicationInfo> applicationInfoProvider,
      Provider<NetworkInfo> networkInfoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Set<TrackerMetaDataProvider>> trackerMetadataProvidersProvider,
      Provider<TrackingClient> trackingClientProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<com.lorroza.android.tracker2.Tracker> tracker2Provider,
      Provider<CoroutineScope> externalScopeProvider, Provider<Boolean> useTracker2Provider) {
    return new ProductTrackingModule_ProvidesTrackerFactory(module, applicationProvider, applicationLifecycleMonitorProvider, applicationInfoProvider, networkInfoProvider, sessionManagerProvider, trackerMetadataProvidersProvider, trackingClientProvider, opEventLoggerProvider, tracker2Provider, externalScopeProvider, useTracker2Provider);
  }

  /**
   * Takes concrete values rather than Providers, so a caller that already holds them can build a
   * Tracker without a factory. useTracker2 is a primitive here.
   */
  public static Tracker providesTracker(ProductTrackingModule instance, Application application,
      ApplicationLifecycleMonitor applicationLifecycleMonitor,
      TrackerApplicationInfo applicationInfo, NetworkInfo networkInfo,
      SessionManager sessionManager,
      Set<TrackerMetaDataProvider> trackerMetadataProviders, TrackingClient trackingClient,
      OpEventLogger opEventLogger, com.lorroza.android.tracker2.Tracker tracker2,
      CoroutineScope externalScope, boolean useTracker2) {
    // A null Tracker from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesTracker(application, applicationLifecycleMonitor, applicationInfo, networkInfo, sessionManager, trackerMetadataProviders, trackingClient, opEventLogger, tracker2, externalScope, useTracker2));
  }
}
