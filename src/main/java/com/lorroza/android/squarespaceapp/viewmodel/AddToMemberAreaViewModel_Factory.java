/*
 * Builds AddToMemberAreaViewModel objects from providers for a form configuration factory, a site
 * layout repository, an auth store and a scheduler. The constructor keeps the providers
 * unresolved. Each get asks every provider for a value, in that order, and forwards them through
 * newInstance to the view model constructor, so each call gives a new instance.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AddToMemberAreaViewModel_Factory implements Factory<AddToMemberAreaViewModel> {
  private final Provider<FormConfigurationFactory> formConfigurationFactoryProvider;

  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  /**
   * Only the Scheduler type ties this provider to its role; the actual scheduler is whatever the
   * supplying binding returns.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public AddToMemberAreaViewModel_Factory(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<AuthStore> authStoreProvider, Provider<Scheduler> ioSchedulerProvider) {
    this.formConfigurationFactoryProvider = formConfigurationFactoryProvider;
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public AddToMemberAreaViewModel get() {
    return newInstance(formConfigurationFactoryProvider.get(), siteLayoutRepositoryProvider.get(), authStoreProvider.get(), ioSchedulerProvider.get());
  }

  public static AddToMemberAreaViewModel_Factory create(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<AuthStore> authStoreProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new AddToMemberAreaViewModel_Factory(formConfigurationFactoryProvider, siteLayoutRepositoryProvider, authStoreProvider, ioSchedulerProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies; get calls this, so any change to
   * the constructor arguments belongs here.
   */
  public static AddToMemberAreaViewModel newInstance(
      FormConfigurationFactory formConfigurationFactory,
      SiteLayoutRepository siteLayoutRepository, AuthStore authStore, Scheduler ioScheduler) {
    return new AddToMemberAreaViewModel(formConfigurationFactory, siteLayoutRepository, authStore, ioScheduler);
  }
}
