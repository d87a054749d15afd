/*
 * Builds LinkSettingsViewModel instances. The factory keeps four Providers, and each get call
 * pulls one value from each of them and passes the values, in order, to newInstance, which calls
 * the view model's constructor. Every get creates a new view model, and create and the public
 * constructor are interchangeable ways to build the factory.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LinkSettingsViewModel_Factory implements Factory<LinkSettingsViewModel> {
  private final Provider<FormConfigurationFactory> formConfigurationFactoryProvider;

  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  /**
   * Provider of the SchedulerProvider type from this app's schedulers package; it is separate from
   * the RxJava Scheduler supplied by ioSchedulerProvider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public LinkSettingsViewModel_Factory(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    this.formConfigurationFactoryProvider = formConfigurationFactoryProvider;
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public LinkSettingsViewModel get() {
    // Arguments are resolved left to right, so if siteLayoutRepositoryProvider throws, neither
    // scheduler provider is called.
    return newInstance(formConfigurationFactoryProvider.get(), siteLayoutRepositoryProvider.get(), schedulerProvider.get(), ioSchedulerProvider.get());
  }

  public static LinkSettingsViewModel_Factory create(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new LinkSettingsViewModel_Factory(formConfigurationFactoryProvider, siteLayoutRepositoryProvider, schedulerProvider, ioSchedulerProvider);
  }

  public static LinkSettingsViewModel newInstance(
      FormConfigurationFactory formConfigurationFactory, SiteLayoutRepository siteLayoutRepository,
      SchedulerProvider schedulerProvider, Scheduler ioScheduler) {
    return new LinkSettingsViewModel(formConfigurationFactory, siteLayoutRepository, schedulerProvider, ioScheduler);
  }
}
