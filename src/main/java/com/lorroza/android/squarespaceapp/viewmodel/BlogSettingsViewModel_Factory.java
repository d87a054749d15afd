/*
 * Builds BlogSettingsViewModel for Dagger from four providers kept since construction. get() draws
 * a form configuration factory, a site layout repository, a scheduler provider and an AuthStore,
 * in that order. newInstance then passes them to the constructor. create is a static twin of the
 * constructor.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogSettingsViewModel_Factory implements Factory<BlogSettingsViewModel> {
  private final Provider<FormConfigurationFactory> formConfigurationFactoryProvider;

  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  /**
   * This SchedulerProvider comes from the commons rx scheduler package. It is a different type
   * from the SchedulerProvider that BlogManagerViewModel_Factory uses, so the two bindings are not
   * interchangeable.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthStore> authStoreProvider;

  public BlogSettingsViewModel_Factory(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider) {
    this.formConfigurationFactoryProvider = formConfigurationFactoryProvider;
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public BlogSettingsViewModel get() {
    // A provider that throws here aborts the call before the constructor runs, after the providers
    // listed before it have already been asked for their values.
    return newInstance(formConfigurationFactoryProvider.get(), siteLayoutRepositoryProvider.get(), schedulerProvider.get(), authStoreProvider.get());
  }

  public static BlogSettingsViewModel_Factory create(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider) {
    return new BlogSettingsViewModel_Factory(formConfigurationFactoryProvider, siteLayoutRepositoryProvider, schedulerProvider, authStoreProvider);
  }

  public static BlogSettingsViewModel newInstance(
      FormConfigurationFactory formConfigurationFactory,
      SiteLayoutRepository siteLayoutRepository, SchedulerProvider schedulerProvider,
      AuthStore authStore) {
    return new BlogSettingsViewModel(formConfigurationFactory, siteLayoutRepository, schedulerProvider, authStore);
  }
}
