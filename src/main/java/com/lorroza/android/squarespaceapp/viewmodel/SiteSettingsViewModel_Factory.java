/*
 * Registers SiteSettingsViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule adds the injected instance to a map of ViewModel keyed by the class's fully
 * qualified name. KeyModule adds that same name to a set of keys, so the two strings must match
 * exactly.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;
import com.lorroza.android.tracking.LegacyEventLogger;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SiteSettingsViewModel_Factory implements Factory<SiteSettingsViewModel> {
  private final Provider<FormConfigurationFactory> formConfigurationFactoryProvider;

  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  public SiteSettingsViewModel_Factory(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    this.formConfigurationFactoryProvider = formConfigurationFactoryProvider;
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
  }

  @Override
  public SiteSettingsViewModel get() {
    return newInstance(formConfigurationFactoryProvider.get(), siteLayoutRepositoryProvider.get(), ioSchedulerProvider.get(), eventLoggerProvider.get(), productEventLoggerProvider.get());
  }

  public static SiteSettingsViewModel_Factory create(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    return new SiteSettingsViewModel_Factory(formConfigurationFactoryProvider, siteLayoutRepositoryProvider, ioSchedulerProvider, eventLoggerProvider, productEventLoggerProvider);
  }

  public static SiteSettingsViewModel newInstance(
      FormConfigurationFactory formConfigurationFactory, SiteLayoutRepository siteLayoutRepository,
      Scheduler ioScheduler, LegacyEventLogger eventLogger, ProductEventLogger productEventLogger) {
    return new SiteSettingsViewModel(formConfigurationFactory, siteLayoutRepository, ioScheduler, eventLogger, productEventLogger);
  }
}
