/*
 * Dagger factory that builds a new NoPermissionsPresenter on every get(), resolving UserStore and
 * then Router from their providers at that moment.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoPermissionsPresenter_Factory implements Factory<NoPermissionsPresenter> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<Router> routerProvider;

  public NoPermissionsPresenter_Factory(Provider<UserStore> userStoreProvider, Provider<Router> routerProvider) {
    this.userStoreProvider = userStoreProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public NoPermissionsPresenter get() {
    // UserStore is fetched before Router because Java evaluates arguments left to right; neither
    // value is cached here between calls.
    return newInstance(userStoreProvider.get(), routerProvider.get());
  }

  public static NoPermissionsPresenter_Factory create(Provider<UserStore> userStoreProvider, Provider<Router> routerProvider) {
    return new NoPermissionsPresenter_Factory(userStoreProvider, routerProvider);
  }

  /**
   * Direct construction path for callers that already have both dependencies in hand.
   */
  public static NoPermissionsPresenter newInstance(UserStore userStore, Router router) {
    return new NoPermissionsPresenter(userStore, router);
  }
}
