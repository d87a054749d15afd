/*
 * Builds ProductSettingsViewModel instances from the same four dependency types that
 * PageSettingsViewModel_Factory uses. The constructor stores the providers, and get() reads each
 * one per call and passes them to newInstance, which calls the view model constructor, so each
 * get() returns a new view model. create() wraps the constructor, and newInstance() builds from
 * ready dependencies. All four share one positional argument order.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSettingsViewModel_Factory implements Factory<ProductSettingsViewModel> {
  private final Provider<FormConfigurationFactory> formConfigurationFactoryProvider;

  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  /**
   * Yields the commons.rx.scheduler SchedulerProvider, not the squarespaceapp.schedulers type that
   * PageListViewModel_Factory uses.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthStore> authStoreProvider;

  public ProductSettingsViewModel_Factory(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider) {
    this.formConfigurationFactoryProvider = formConfigurationFactoryProvider;
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public ProductSettingsViewModel get() {
    // Providers are read left to right on every call, and an exception from any one prevents the
    // view model from being built.
    return newInstance(formConfigurationFactoryProvider.get(), siteLayoutRepositoryProvider.get(), schedulerProvider.get(), authStoreProvider.get());
  }

  public static ProductSettingsViewModel_Factory create(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider) {
    return new ProductSettingsViewModel_Factory(formConfigurationFactoryProvider, siteLayoutRepositoryProvider, schedulerProvider, authStoreProvider);
  }

  /**
   * Lets a view model be built from instances made by hand, with no providers involved.
   */
  public static ProductSettingsViewModel newInstance(
      FormConfigurationFactory formConfigurationFactory,
      SiteLayoutRepository siteLayoutRepository, SchedulerProvider schedulerProvider,
      AuthStore authStore) {
    return new ProductSettingsViewModel(formConfigurationFactory, siteLayoutRepository, schedulerProvider, authStore);
  }
}
