/*
 * Builds NoPermissionPresenter instances from seven injection providers, one for each constructor
 * argument. get() resolves every provider and delegates to newInstance, which calls the
 * constructor. create() wraps a set of providers in a factory, and newInstance lets callers build
 * a presenter from values they already have.
 */
package com.lorroza.android.commerce.ui.presenter;

import com.lorroza.android.commerce.business.AccountFetcher;
import com.lorroza.android.commerce.business.WebsiteRepository;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.internal.PreferenceAccessor;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Each get() constructs a new presenter, because newInstance always calls the constructor with
 * new.
 */
public final class NoPermissionPresenter_Factory implements Factory<NoPermissionPresenter> {
  /**
   * The providers are resolved only inside get(), not when the factory is built.
   */
  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  /**
   * The two Scheduler providers have the same type and are told apart only by their position.
   * Swapping them would subscribe on the UI scheduler and observe on the IO scheduler.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  private final Provider<AccountFetcher> accountFetcherProvider;

  private final Provider<WebsiteRepository> websiteRepositoryProvider;

  private final Provider<Router> routerProvider;

  /**
   * The parameter order matches the presenter constructor's order, which get() relies on when it
   * passes the resolved values on.
   */
  public NoPermissionPresenter_Factory(
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<AccountFetcher> accountFetcherProvider,
      Provider<WebsiteRepository> websiteRepositoryProvider,
      Provider<Router> routerProvider) {
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.accountFetcherProvider = accountFetcherProvider;
    this.websiteRepositoryProvider = websiteRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public NoPermissionPresenter get() {
    // Each provider's get() is called once per presenter, in the constructor's argument order.
    return newInstance(permissionBridgeProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get(), preferenceAccessorProvider.get(), accountFetcherProvider.get(), websiteRepositoryProvider.get(), routerProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; nothing is resolved until get() is
   * called.
   */
  public static NoPermissionPresenter_Factory create(
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<AccountFetcher> accountFetcherProvider,
      Provider<WebsiteRepository> websiteRepositoryProvider, Provider<Router> routerProvider) {
    return new NoPermissionPresenter_Factory(permissionBridgeProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, preferenceAccessorProvider, accountFetcherProvider, websiteRepositoryProvider, routerProvider);
  }

  /**
   * Builds a presenter from already-resolved values, without going through providers; get() uses
   * it as well.
   */
  public static NoPermissionPresenter newInstance(
      ApplicationPermissionErrorBridge permissionBridge, Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler, PreferenceAccessor preferenceAccessor,
      AccountFetcher accountFetcher, WebsiteRepository websiteRepository, Router router) {
    return new NoPermissionPresenter(permissionBridge, subscribeOnScheduler, observeOnScheduler, preferenceAccessor, accountFetcher, websiteRepository, router);
  }
}
