/*
 * Supplies SitesToolbarPresenter objects to Dagger: create wraps a Router provider in a factory,
 * and each get() pulls a Router from it and passes it to newInstance.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar;

import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SitesToolbarPresenter_Factory implements Factory<SitesToolbarPresenter> {
  private final Provider<Router> routerProvider;

  public SitesToolbarPresenter_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public SitesToolbarPresenter get() {
    // Every call builds a new presenter, and the Router is whatever the provider yields at that
    // moment.
    return newInstance(routerProvider.get());
  }

  public static SitesToolbarPresenter_Factory create(Provider<Router> routerProvider) {
    return new SitesToolbarPresenter_Factory(routerProvider);
  }

  public static SitesToolbarPresenter newInstance(Router router) {
    return new SitesToolbarPresenter(router);
  }
}
