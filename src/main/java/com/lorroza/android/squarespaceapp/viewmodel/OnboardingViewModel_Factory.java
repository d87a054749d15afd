/*
 * Creates OnboardingViewModel objects for injection from six providers: an AuthStore, a
 * SchedulerProvider, a SitesListRepository, a UserAccountHelper, a SiteSelectionHelper and a
 * FeatureRefresher. The constructor and create only store the providers. get resolves each one in
 * constructor order and hands the results to newInstance, which calls the OnboardingViewModel
 * constructor.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.sitelist.repository.SitesListRepository;
import com.lorroza.android.squarespaceapp.business.SiteSelectionHelper;
import com.lorroza.android.squarespaceapp.business.UserAccountHelper;
import com.lorroza.android.squarespaceapp.internal.features.FeatureRefresher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<AuthStore> authStoreProvider;

  /**
   * Despite the name, this is a Provider wrapping a SchedulerProvider. One get call yields the
   * SchedulerProvider passed to the view model.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  private final Provider<UserAccountHelper> userAccountHelperProvider;

  private final Provider<SiteSelectionHelper> siteSelectionHelperProvider;

  private final Provider<FeatureRefresher> featureRefresherProvider;

  public OnboardingViewModel_Factory(Provider<AuthStore> authStoreProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<UserAccountHelper> userAccountHelperProvider,
      Provider<SiteSelectionHelper> siteSelectionHelperProvider,
      Provider<FeatureRefresher> featureRefresherProvider) {
    this.authStoreProvider = authStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.userAccountHelperProvider = userAccountHelperProvider;
    this.siteSelectionHelperProvider = siteSelectionHelperProvider;
    this.featureRefresherProvider = featureRefresherProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Every call resolves all six dependencies anew through their providers, so each view model
    // gets whatever instances the providers' scopes give. If any provider throws, creation stops
    // before the constructor runs.
    return newInstance(authStoreProvider.get(), schedulerProvider.get(), sitesListRepositoryProvider.get(), userAccountHelperProvider.get(), siteSelectionHelperProvider.get(), featureRefresherProvider.get());
  }

  /**
   * Equivalent to the public constructor and takes the providers in the same order.
   */
  public static OnboardingViewModel_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<UserAccountHelper> userAccountHelperProvider,
      Provider<SiteSelectionHelper> siteSelectionHelperProvider,
      Provider<FeatureRefresher> featureRefresherProvider) {
    return new OnboardingViewModel_Factory(authStoreProvider, schedulerProvider, sitesListRepositoryProvider, userAccountHelperProvider, siteSelectionHelperProvider, featureRefresherProvider);
  }

  /**
   * Lets a caller with already built dependencies skip the providers. The parameter order must
   * match the constructor's.
   */
  public static OnboardingViewModel newInstance(AuthStore authStore,
      SchedulerProvider schedulerProvider, SitesListRepository sitesListRepository,
      UserAccountHelper userAccountHelper, SiteSelectionHelper siteSelectionHelper,
      FeatureRefresher featureRefresher) {
    return new OnboardingViewModel(authStore, schedulerProvider, sitesListRepository, userAccountHelper, siteSelectionHelper, featureRefresher);
  }
}
