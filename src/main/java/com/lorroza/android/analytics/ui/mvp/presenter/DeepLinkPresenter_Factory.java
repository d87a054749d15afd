/*
 * Builds DeepLinkPresenter objects for Dagger from seven providers, one per constructor argument.
 * The providers are stored at construction, and nothing is resolved until get() runs; it pulls one
 * value from each provider and passes them to newInstance. Each call yields a new presenter, while
 * whether the dependencies themselves are shared depends on how each provider is bound.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay;
import com.lorroza.android.analytics.store.CacheHelper;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.Params;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkPresenter_Factory implements Factory<DeepLinkPresenter> {
  /**
   * Providers are held unresolved so that each dependency is looked up lazily, once per get()
   * call.
   */
  private final Provider<SitesRepositoryRelay> sitesRepositoryRelayProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Refresher> refresherProvider;

  private final Provider<CacheHelper> cacheHelperProvider;

  private final Provider<Params> paramsProvider;

  public DeepLinkPresenter_Factory(Provider<SitesRepositoryRelay> sitesRepositoryRelayProvider, Provider<AuthStore> authStoreProvider, Provider<UserStore> userStoreProvider, Provider<Router> routerProvider, Provider<Refresher> refresherProvider, Provider<CacheHelper> cacheHelperProvider, Provider<Params> paramsProvider) {
    this.sitesRepositoryRelayProvider = sitesRepositoryRelayProvider;
    this.authStoreProvider = authStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.routerProvider = routerProvider;
    this.refresherProvider = refresherProvider;
    this.cacheHelperProvider = cacheHelperProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public DeepLinkPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in declaration order; an
    // exception from any one of them aborts creation before the constructor runs.
    return newInstance(sitesRepositoryRelayProvider.get(), authStoreProvider.get(), userStoreProvider.get(), routerProvider.get(), refresherProvider.get(), cacheHelperProvider.get(), paramsProvider.get());
  }

  /**
   * Static factory method that only wraps the constructor.
   */
  public static DeepLinkPresenter_Factory create(Provider<SitesRepositoryRelay> sitesRepositoryRelayProvider, Provider<AuthStore> authStoreProvider, Provider<UserStore> userStoreProvider, Provider<Router> routerProvider, Provider<Refresher> refresherProvider, Provider<CacheHelper> cacheHelperProvider, Provider<Params> paramsProvider) {
    return new DeepLinkPresenter_Factory(sitesRepositoryRelayProvider, authStoreProvider, userStoreProvider, routerProvider, refresherProvider, cacheHelperProvider, paramsProvider);
  }

  /**
   * Static entry point that bypasses the providers, for callers that already hold all seven
   * dependencies.
   */
  public static DeepLinkPresenter newInstance(SitesRepositoryRelay sitesRepositoryRelay, AuthStore authStore, UserStore userStore, Router router, Refresher refresher, CacheHelper cacheHelper, Params params) {
    return new DeepLinkPresenter(sitesRepositoryRelay, authStore, userStore, router, refresher, cacheHelper, params);
  }
}
