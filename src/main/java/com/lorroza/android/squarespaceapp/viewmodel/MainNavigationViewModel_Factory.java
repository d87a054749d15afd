/*
 * Builds MainNavigationViewModel instances for Dagger from twenty-six Providers. get() resolves
 * the Providers in constructor order and passes the values to newInstance, which calls the view
 * model constructor; create is a static wrapper around the constructor. Two arguments are not
 * plain pass-throughs. The Boolean for moreTabPagesEnabled is unboxed to a primitive, and the
 * AssetDropClient Provider is forwarded unresolved, so the view model decides when to fetch that
 * client.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import android.content.res.Resources;

import com.lorroza.android.analytics.repository.PushSettingsCompositeRepository;
import com.lorroza.android.asset.external.AssetDropClient;
import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.authstore.UserStore;
import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.localization.CurrentLocaleProvider;
import com.lorroza.android.localization.I18nEnabledProvider;
import com.lorroza.android.mobileweb.util.MobileWebPagesChecker;
import com.lorroza.android.mobileweb.util.MobileWebWipManager;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.squarespaceapp.external.SiteMigrationClient;
import com.lorroza.android.squarespaceapp.featureflags.CommerceTabFeatureFlag;
import com.lorroza.android.squarespaceapp.notifications.unsavedchanges.UnsavedChangesNotificationManager;
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository;
import com.lorroza.android.squarespaceapp.repository.MemberAccountRepository;
import com.lorroza.android.squarespaceapp.ui.router.FragmentRouter;
import com.lorroza.android.squarespaceapp.ui.router.ManagerRouter;
import com.lorroza.android.squarespaceapp.ui.router.TabSelector;
import com.lorroza.android.squarespaceapp.util.MemberLocaleChecker;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Implementing Factory makes this usable wherever a Provider<MainNavigationViewModel> is expected.
 * Its only state is the final Provider fields.
 */
public final class MainNavigationViewModel_Factory implements Factory<MainNavigationViewModel> {
  /**
   * Fields mirror the constructor parameters one to one and in the same order. None of them is
   * read until get() runs.
   */
  private final Provider<ManagerRouter> managerRouterProvider;

  private final Provider<FragmentRouter> fragmentRouterProvider;

  private final Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider;

  private final Provider<MemberAccountRepository> memberAccountRepositoryProvider;

  /**
   * This holds a Provider of the app's SchedulerProvider type, not a scheduler. Likewise,
   * currentLocaleProvider and i18nEnabledProvider below wrap types whose names already end in
   * Provider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CurrentLocaleProvider> currentLocaleProvider;

  private final Provider<MemberLocaleChecker> memberLocaleCheckerProvider;

  private final Provider<I18nEnabledProvider> i18nEnabledProvider;

  private final Provider<TabSelector> tabSelectorProvider;

  private final Provider<PushSettingsCompositeRepository> pushSettingsCompositeRepositoryProvider;

  private final Provider<UnsavedChangesNotificationManager> unsavedChangesNotificationManagerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<CommerceTabFeatureFlag> commerceTabFeatureFlagProvider;

  /**
   * Supplies a boxed Boolean, which get() unboxes for newInstance's primitive boolean parameter. A
   * null value here would therefore throw NullPointerException when the view model is built.
   */
  private final Provider<Boolean> moreTabPagesEnabledProvider;

  private final Provider<SiteConfigRepository> siteconfigRepositoryProvider;

  /**
   * Unlike every other field, get() forwards this Provider as-is, because newInstance takes
   * Provider<AssetDropClient>. The client is only resolved when the view model calls get() on it.
   */
  private final Provider<AssetDropClient> assetDropClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * This coroutine scope reaches the view model as applicationScope. The factory only passes it
   * through and never cancels it.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<MobileWebPagesChecker> mobileWebPagesCheckerProvider;

  private final Provider<SiteMigrationClient> siteMigrationClientProvider;

  /**
   * This dispatcher reaches the view model as mainDispatcher, and the factory does not use it
   * itself.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<MobileWebWipManager> mobileWebWipManagerProvider;

  /**
   * This is the last Provider. Adding a dependency means updating the fields, constructor, get,
   * create and newInstance at the same position.
   */
  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  /**
   * Stores the Providers without calling any of them, so building the factory resolves nothing.
   * Null arguments are not checked here.
   */
  public MainNavigationViewModel_Factory(Provider<ManagerRouter> managerRouterProvider,
      Provider<FragmentRouter> fragmentRouterProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider,
      Provider<MemberAccountRepository> memberAccountRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CurrentLocaleProvider> currentLocaleProvider,
      Provider<MemberLocaleChecker> memberLocaleCheckerProvider,
      Provider<I18nEnabledProvider> i18nEnabledProvider, Provider<TabSelector> tabSelectorProvider,
      Provider<PushSettingsCompositeRepository> pushSettingsCompositeRepositoryProvider,
      Provider<UnsavedChangesNotificationManager> unsavedChangesNotificationManagerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<CommerceTabFeatureFlag> commerceTabFeatureFlagProvider,
      Provider<Boolean> moreTabPagesEnabledProvider,
      Provider<SiteConfigRepository> siteconfigRepositoryProvider,
      Provider<AssetDropClient> assetDropClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<Resources> resourcesProvider, Provider<StringResolver> stringResolverProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<UserStore> userStoreProvider,
      Provider<MobileWebPagesChecker> mobileWebPagesCheckerProvider,
      Provider<SiteMigrationClient> siteMigrationClientProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MobileWebWipManager> mobileWebWipManagerProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider) {
    this.managerRouterProvider = managerRouterProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.accountPermissionsRepositoryProvider = accountPermissionsRepositoryProvider;
    this.memberAccountRepositoryProvider = memberAccountRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.currentLocaleProvider = currentLocaleProvider;
    this.memberLocaleCheckerProvider = memberLocaleCheckerProvider;
    this.i18nEnabledProvider = i18nEnabledProvider;
    this.tabSelectorProvider = tabSelectorProvider;
    this.pushSettingsCompositeRepositoryProvider = pushSettingsCompositeRepositoryProvider;
    this.unsavedChangesNotificationManagerProvider = unsavedChangesNotificationManagerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.commerceTabFeatureFlagProvider = commerceTabFeatureFlagProvider;
    this.moreTabPagesEnabledProvider = moreTabPagesEnabledProvider;
    this.siteconfigRepositoryProvider = siteconfigRepositoryProvider;
    this.assetDropClientProvider = assetDropClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.resourcesProvider = resourcesProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.userStoreProvider = userStoreProvider;
    this.mobileWebPagesCheckerProvider = mobileWebPagesCheckerProvider;
    this.siteMigrationClientProvider = siteMigrationClientProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mobileWebWipManagerProvider = mobileWebWipManagerProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
  }

  /**
   * Calls get() on twenty-five Providers in order and passes assetDropClientProvider itself as the
   * sixteenth argument, between the site config repository and authStore. Every call re-queries
   * each Provider and returns a new MainNavigationViewModel.
   */
  @Override
  public MainNavigationViewModel get() {
    return newInstance(managerRouterProvider.get(), fragmentRouterProvider.get(), accountPermissionsRepositoryProvider.get(), memberAccountRepositoryProvider.get(), schedulerProvider.get(), currentLocaleProvider.get(), memberLocaleCheckerProvider.get(), i18nEnabledProvider.get(), tabSelectorProvider.get(), pushSettingsCompositeRepositoryProvider.get(), unsavedChangesNotificationManagerProvider.get(), productEventLoggerProvider.get(), commerceTabFeatureFlagProvider.get(), moreTabPagesEnabledProvider.get(), siteconfigRepositoryProvider.get(), assetDropClientProvider, authStoreProvider.get(), resourcesProvider.get(), stringResolverProvider.get(), applicationScopeProvider.get(), userStoreProvider.get(), mobileWebPagesCheckerProvider.get(), siteMigrationClientProvider.get(), mainDispatcherProvider.get(), mobileWebWipManagerProvider.get(), preferenceAccessorProvider.get());
  }

  /**
   * Takes exactly the constructor's parameters in the same order. It adds no caching, so each call
   * returns a new factory.
   */
  public static MainNavigationViewModel_Factory create(
      Provider<ManagerRouter> managerRouterProvider,
      Provider<FragmentRouter> fragmentRouterProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider,
      Provider<MemberAccountRepository> memberAccountRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CurrentLocaleProvider> currentLocaleProvider,
      Provider<MemberLocaleChecker> memberLocaleCheckerProvider,
      Provider<I18nEnabledProvider> i18nEnabledProvider, Provider<TabSelector> tabSelectorProvider,
      Provider<PushSettingsCompositeRepository> pushSettingsCompositeRepositoryProvider,
      Provider<UnsavedChangesNotificationManager> unsavedChangesNotificationManagerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<CommerceTabFeatureFlag> commerceTabFeatureFlagProvider,
      Provider<Boolean> moreTabPagesEnabledProvider,
      Provider<SiteConfigRepository> siteconfigRepositoryProvider,
      Provider<AssetDropClient> assetDropClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<Resources> resourcesProvider, Provider<StringResolver> stringResolverProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<UserStore> userStoreProvider,
      Provider<MobileWebPagesChecker> mobileWebPagesCheckerProvider,
      Provider<SiteMigrationClient> siteMigrationClientProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MobileWebWipManager> mobileWebWipManagerProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider) {
    return new MainNavigationViewModel_Factory(managerRouterProvider, fragmentRouterProvider, accountPermissionsRepositoryProvider, memberAccountRepositoryProvider, schedulerProvider, currentLocaleProvider, memberLocaleCheckerProvider, i18nEnabledProvider, tabSelectorProvider, pushSettingsCompositeRepositoryProvider, unsavedChangesNotificationManagerProvider, productEventLoggerProvider, commerceTabFeatureFlagProvider, moreTabPagesEnabledProvider, siteconfigRepositoryProvider, assetDropClientProvider, authStoreProvider, resourcesProvider, stringResolverProvider, applicationScopeProvider, userStoreProvider, mobileWebPagesCheckerProvider, siteMigrationClientProvider, mainDispatcherProvider, mobileWebWipManagerProvider, preferenceAccessorProvider);
  }

  /**
   * Lets a caller holding every dependency build the view model without Dagger. Two parameters
   * differ in shape from the fields: moreTabPagesEnabled is a primitive boolean, and
   * assetDropClient stays a Provider. The arguments are positional and follow the view model
   * constructor's order.
   */
  public static MainNavigationViewModel newInstance(ManagerRouter managerRouter,
      FragmentRouter fragmentRouter, AccountPermissionsRepository accountPermissionsRepository,
      MemberAccountRepository memberAccountRepository, SchedulerProvider schedulerProvider,
      CurrentLocaleProvider currentLocaleProvider, MemberLocaleChecker memberLocaleChecker,
      I18nEnabledProvider i18nEnabledProvider, TabSelector tabSelector,
      PushSettingsCompositeRepository pushSettingsCompositeRepository,
      UnsavedChangesNotificationManager unsavedChangesNotificationManager,
      ProductEventLogger productEventLogger, CommerceTabFeatureFlag commerceTabFeatureFlag,
      boolean moreTabPagesEnabled, SiteConfigRepository siteconfigRepository,
      Provider<AssetDropClient> assetDropClient, AuthStore authStore, Resources resources,
      StringResolver stringResolver, CoroutineScope applicationScope, UserStore userStore,
      MobileWebPagesChecker mobileWebPagesChecker, SiteMigrationClient siteMigrationClient,
      CoroutineDispatcher mainDispatcher, MobileWebWipManager mobileWebWipManager,
      PreferenceAccessor preferenceAccessor) {
    return new MainNavigationViewModel(managerRouter, fragmentRouter, accountPermissionsRepository, memberAccountRepository, schedulerProvider, currentLocaleProvider, memberLocaleChecker, i18nEnabledProvider, tabSelector, pushSettingsCompositeRepository, unsavedChangesNotificationManager, productEventLogger, commerceTabFeatureFlag, moreTabPagesEnabled, siteconfigRepository, assetDropClient, authStore, resources, stringResolver, applicationScope, userStore, mobileWebPagesChecker, siteMigrationClient, mainDispatcher, mobileWebWipManager, preferenceAccessor);
  }
}
