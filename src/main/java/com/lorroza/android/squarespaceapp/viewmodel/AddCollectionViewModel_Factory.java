/*
 * Builds AddCollectionViewModel objects from four providers: a form configuration factory, a site
 * layout repository, an auth store and a scheduler. The constructor stores the providers. Every
 * get call resolves each provider once, in that order, and passes the results through newInstance
 * to the view model constructor, so each call yields a new view model.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AddCollectionViewModel_Factory implements Factory<AddCollectionViewModel> {
  private final Provider<FormConfigurationFactory> formConfigurationFactoryProvider;

  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  /**
   * Typed only as Scheduler, so which scheduler arrives here is decided by the binding that
   * supplies this provider, not by anything in this class.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public AddCollectionViewModel_Factory(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<AuthStore> authStoreProvider, Provider<Scheduler> ioSchedulerProvider) {
    this.formConfigurationFactoryProvider = formConfigurationFactoryProvider;
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public AddCollectionViewModel get() {
    return newInstance(formConfigurationFactoryProvider.get(), siteLayoutRepositoryProvider.get(), authStoreProvider.get(), ioSchedulerProvider.get());
  }

  public static AddCollectionViewModel_Factory create(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<AuthStore> authStoreProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new AddCollectionViewModel_Factory(formConfigurationFactoryProvider, siteLayoutRepositoryProvider, authStoreProvider, ioSchedulerProvider);
  }

  /**
   * Entry point for callers that already hold the four dependencies; get uses it as well, so both
   * paths build the view model the same way.
   */
  public static AddCollectionViewModel newInstance(
      FormConfigurationFactory formConfigurationFactory,
      SiteLayoutRepository siteLayoutRepository, AuthStore authStore, Scheduler ioScheduler) {
    return new AddCollectionViewModel(formConfigurationFactory, siteLayoutRepository, authStore, ioScheduler);
  }
}
