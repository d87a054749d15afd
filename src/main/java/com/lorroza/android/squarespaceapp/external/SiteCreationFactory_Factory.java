/*
 * Builds SiteCreationFactory objects from an OpEventLogger, a SchedulerProvider and a ClientDepot.
 * create() wraps the three Providers in a new factory. Each get() resolves them in that order and
 * passes the values to newInstance, which forwards them to the constructor. No result is cached,
 * so every get() yields a new SiteCreationFactory.
 */
package com.lorroza.android.squarespaceapp.external;

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteCreationFactory_Factory implements Factory<SiteCreationFactory> {
  private final Provider<OpEventLogger> _opEventLoggerProvider;

  /**
   * Provider of the SchedulerProvider; the newInstance parameter of the same name receives the
   * unwrapped SchedulerProvider.
   */
  private final Provider<SchedulerProvider> _schedulerProvider;

  private final Provider<ClientDepot> _clientDepotProvider;

  public SiteCreationFactory_Factory(final Provider<OpEventLogger> _opEventLoggerProvider, final Provider<SchedulerProvider> _schedulerProvider, final Provider<ClientDepot> _clientDepotProvider) {
    this._opEventLoggerProvider = _opEventLoggerProvider;
    this._schedulerProvider = _schedulerProvider;
    this._clientDepotProvider = _clientDepotProvider;
  }

  @Override
  public SiteCreationFactory get() {
    return newInstance(_opEventLoggerProvider.get(), _schedulerProvider.get(), _clientDepotProvider.get());
  }

  public static SiteCreationFactory_Factory create(final Provider<OpEventLogger> _opEventLoggerProvider, final Provider<SchedulerProvider> _schedulerProvider, final Provider<ClientDepot> _clientDepotProvider) {
    return new SiteCreationFactory_Factory(_opEventLoggerProvider, _schedulerProvider, _clientDepotProvider);
  }

  /**
   * Arguments go to the constructor by position, so their order must match it.
   */
  public static SiteCreationFactory newInstance(final OpEventLogger _opEventLogger,
      final SchedulerProvider _schedulerProvider, final ClientDepot _clientDepot) {
    return new SiteCreationFactory(_opEventLogger, _schedulerProvider, _clientDepot);
  }
}
