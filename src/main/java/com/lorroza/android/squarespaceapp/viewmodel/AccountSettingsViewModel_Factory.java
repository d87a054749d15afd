/*
 * Builds AccountSettingsViewModel objects for the dependency graph from nine providers. The
 * constructor, or the static create, stores the providers. Each get call then pulls one value from
 * every provider, in parameter order, and hands them to newInstance, which calls the view model
 * constructor. The only state kept is the final provider fields, so each get returns a new view
 * model. Whether the dependencies themselves are shared between calls depends on how each provider
 * was bound.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.authstore.UserStore;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.sitelist.repository.SitesListRepository;
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory;
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider;
import com.lorroza.android.tracking.LegacyEventLogger;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsViewModel_Factory implements Factory<AccountSettingsViewModel> {
  private final Provider<FormConfigurationFactory> formConfigurationFactoryProvider;

  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * Supplies a boxed Boolean that get unboxes into newInstance's boolean parameter; a null from
   * this provider throws NullPointerException at that point and no view model is built.
   */
  private final Provider<Boolean> moreTabPagesEnabledProvider;

  /**
   * Keeps the providers without calling them, so no dependency is resolved until get runs.
   */
  public AccountSettingsViewModel_Factory(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<UserStore> userStoreProvider, Provider<AuthStore> authStoreProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<Boolean> moreTabPagesEnabledProvider) {
    this.formConfigurationFactoryProvider = formConfigurationFactoryProvider;
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
    this.authStoreProvider = authStoreProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.moreTabPagesEnabledProvider = moreTabPagesEnabledProvider;
  }

  @Override
  public AccountSettingsViewModel get() {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are never called and the exception reaches the caller of get.
    return newInstance(formConfigurationFactoryProvider.get(), sitesListRepositoryProvider.get(), userStoreProvider.get(), authStoreProvider.get(), applicationInfoProvider.get(), schedulerProvider.get(), eventLoggerProvider.get(), productEventLoggerProvider.get(), moreTabPagesEnabledProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory around the same nine
   * providers.
   */
  public static AccountSettingsViewModel_Factory create(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<UserStore> userStoreProvider, Provider<AuthStore> authStoreProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<Boolean> moreTabPagesEnabledProvider) {
    return new AccountSettingsViewModel_Factory(formConfigurationFactoryProvider, sitesListRepositoryProvider, userStoreProvider, authStoreProvider, applicationInfoProvider, schedulerProvider, eventLoggerProvider, productEventLoggerProvider, moreTabPagesEnabledProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding the dependencies can build the
   * view model without providers; get goes through here too, so both paths reach the same
   * constructor.
   */
  public static AccountSettingsViewModel newInstance(
      FormConfigurationFactory formConfigurationFactory, SitesListRepository sitesListRepository,
      UserStore userStore, AuthStore authStore, ApplicationInfo applicationInfo,
      SchedulerProvider schedulerProvider, LegacyEventLogger eventLogger,
      ProductEventLogger productEventLogger, boolean moreTabPagesEnabled) {
    return new AccountSettingsViewModel(formConfigurationFactory, sitesListRepository, userStore, authStore, applicationInfo, schedulerProvider, eventLogger, productEventLogger, moreTabPagesEnabled);
  }
}
