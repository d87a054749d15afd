/*
 * Supplies WelcomeActivityPresenter objects to Dagger, holding providers for AuthStore, Router,
 * WebsitePuller and UserStore. Each get() resolves those four in that order and passes them to
 * newInstance, which calls the presenter's constructor directly. No instance is cached between
 * calls.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.business.WebsitePuller;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeActivityPresenter_Factory implements Factory<WelcomeActivityPresenter> {
  /**
   * Provider fields defer every lookup until get(), so constructing this factory creates none of
   * the dependencies.
   */
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<Router> routerProvider;

  private final Provider<WebsitePuller> websitePullerProvider;

  private final Provider<UserStore> userStoreProvider;

  public WelcomeActivityPresenter_Factory(Provider<AuthStore> authStoreProvider, Provider<Router> routerProvider, Provider<WebsitePuller> websitePullerProvider, Provider<UserStore> userStoreProvider) {
    this.authStoreProvider = authStoreProvider;
    this.routerProvider = routerProvider;
    this.websitePullerProvider = websitePullerProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public WelcomeActivityPresenter get() {
    return newInstance(authStoreProvider.get(), routerProvider.get(), websitePullerProvider.get(), userStoreProvider.get());
  }

  /**
   * create only forwards to the constructor.
   */
  public static WelcomeActivityPresenter_Factory create(Provider<AuthStore> authStoreProvider, Provider<Router> routerProvider, Provider<WebsitePuller> websitePullerProvider, Provider<UserStore> userStoreProvider) {
    return new WelcomeActivityPresenter_Factory(authStoreProvider, routerProvider, websitePullerProvider, userStoreProvider);
  }

  /**
   * Static path used by get(), also usable by callers that already hold all four dependencies.
   */
  public static WelcomeActivityPresenter newInstance(AuthStore authStore, Router router, WebsitePuller websitePuller, UserStore userStore) {
    return new WelcomeActivityPresenter(authStore, router, websitePuller, userStore);
  }
}
