/*
 * Builds SiteCreationRequestViewModel instances from three Providers: a site creation client, a
 * scheduler provider and an operational event logger. get takes one value from each Provider and
 * passes them to newInstance, so every get call yields a new view model. newInstance can also be
 * called directly with values already resolved.
 */
package com.lorroza.android.sitecreation.viewmodel;

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.sitecreation.api.SiteCreationClient;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SiteCreationRequestViewModel_Factory implements Factory<SiteCreationRequestViewModel> {
  private final Provider<SiteCreationClient> siteCreationClientProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  public SiteCreationRequestViewModel_Factory(
      Provider<SiteCreationClient> siteCreationClientProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    this.siteCreationClientProvider = siteCreationClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  @Override
  public SiteCreationRequestViewModel get() {
    // The Providers are queried in constructor order (client, scheduler, logger) each time get
    // runs, and nothing is cached here.
    return newInstance(siteCreationClientProvider.get(), schedulerProvider.get(), opEventLoggerProvider.get());
  }

  public static SiteCreationRequestViewModel_Factory create(
      Provider<SiteCreationClient> siteCreationClientProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    return new SiteCreationRequestViewModel_Factory(siteCreationClientProvider, schedulerProvider, opEventLoggerProvider);
  }

  // Static, so callers that already hold the dependencies can skip the Providers entirely. The
  // argument order follows the view model constructor.
  public static SiteCreationRequestViewModel newInstance(SiteCreationClient siteCreationClient,
      SchedulerProvider schedulerProvider, OpEventLogger opEventLogger) {
    return new SiteCreationRequestViewModel(siteCreationClient, schedulerProvider, opEventLogger);
  }
}
