/*
 * Builds PageSettingsViewModel instances from four providers. The constructor stores them, and
 * get() reads each one on every call and passes the values to newInstance, which calls the view
 * model constructor, so each get() returns a new view model. create() wraps the constructor, and
 * newInstance() builds directly from ready dependencies. All four keep the same positional
 * argument order.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageSettingsViewModel_Factory implements Factory<PageSettingsViewModel> {
  private final Provider<FormConfigurationFactory> formConfigurationFactoryProvider;

  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  /**
   * Yields the SchedulerProvider type from the commons.rx.scheduler package, which is not the type
   * PageListViewModel_Factory uses.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthStore> authStoreProvider;

  public PageSettingsViewModel_Factory(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider) {
    this.formConfigurationFactoryProvider = formConfigurationFactoryProvider;
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public PageSettingsViewModel get() {
    // Providers are queried left to right, and an exception from any one stops the call before the
    // view model is built.
    return newInstance(formConfigurationFactoryProvider.get(), siteLayoutRepositoryProvider.get(),
        schedulerProvider.get(), authStoreProvider.get());
  }

  public static PageSettingsViewModel_Factory create(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider) {
    return new PageSettingsViewModel_Factory(formConfigurationFactoryProvider, siteLayoutRepositoryProvider, schedulerProvider, authStoreProvider);
  }

  /**
   * Takes the dependencies directly, so a view model can be built from instances made by hand
   * without any providers.
   */
  public static PageSettingsViewModel newInstance(
      FormConfigurationFactory formConfigurationFactory,
      SiteLayoutRepository siteLayoutRepository, SchedulerProvider schedulerProvider,
      AuthStore authStore) {
    return new PageSettingsViewModel(formConfigurationFactory, siteLayoutRepository, schedulerProvider, authStore);
  }
}
