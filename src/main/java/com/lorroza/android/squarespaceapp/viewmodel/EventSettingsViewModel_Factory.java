/*
 * Builds EventSettingsViewModel instances for injection from four stored Providers: form
 * configuration factory, site layout repository, schedulers and auth store. Construction and
 * create only keep the Providers, so nothing is resolved until get. get resolves one value from
 * each Provider and hands them to newInstance, which calls the view model constructor, so each get
 * returns a new view model. The parameter order in get and newInstance must match the view model
 * constructor.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventSettingsViewModel_Factory implements Factory<EventSettingsViewModel> {
  private final Provider<FormConfigurationFactory> formConfigurationFactoryProvider;

  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  /**
   * This SchedulerProvider comes from commons.rx.scheduler, unlike the squarespaceapp.schedulers
   * type taken by EventManagerViewModel_Factory and FeedbackSubmitViewModel_Factory.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthStore> authStoreProvider;

  public EventSettingsViewModel_Factory(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider) {
    this.formConfigurationFactoryProvider = formConfigurationFactoryProvider;
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public EventSettingsViewModel get() {
    // The Providers are queried left to right. If any of them throws, the remaining ones are
    // skipped and no view model is created.
    return newInstance(formConfigurationFactoryProvider.get(), siteLayoutRepositoryProvider.get(), schedulerProvider.get(), authStoreProvider.get());
  }

  public static EventSettingsViewModel_Factory create(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider) {
    return new EventSettingsViewModel_Factory(formConfigurationFactoryProvider, siteLayoutRepositoryProvider, schedulerProvider, authStoreProvider);
  }

  /**
   * Direct construction path for callers that already have all four dependencies, bypassing the
   * Providers.
   */
  public static EventSettingsViewModel newInstance(
      FormConfigurationFactory formConfigurationFactory,
      SiteLayoutRepository siteLayoutRepository, SchedulerProvider schedulerProvider,
      AuthStore authStore) {
    return new EventSettingsViewModel(formConfigurationFactory, siteLayoutRepository, schedulerProvider, authStore);
  }
}
