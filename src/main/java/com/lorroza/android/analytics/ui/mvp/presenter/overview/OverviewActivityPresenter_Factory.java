/*
 * Builds OverviewActivityPresenter objects for Dagger from providers of Refresher,
 * AuthExpiredRelay and Router. The providers are saved at construction and queried only inside
 * get(), which resolves them in that order and delegates to newInstance for a new presenter each
 * time.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewActivityPresenter_Factory implements Factory<OverviewActivityPresenter> {
  private final Provider<Refresher> refresherProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  private final Provider<Router> routerProvider;

  public OverviewActivityPresenter_Factory(Provider<Refresher> refresherProvider, Provider<AuthExpiredRelay> authExpiredRelayProvider, Provider<Router> routerProvider) {
    this.refresherProvider = refresherProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public OverviewActivityPresenter get() {
    // No presenter is retained, so two get() calls produce two distinct presenters, even when the
    // providers return shared dependencies.
    return newInstance(refresherProvider.get(), authExpiredRelayProvider.get(), routerProvider.get());
  }

  public static OverviewActivityPresenter_Factory create(Provider<Refresher> refresherProvider, Provider<AuthExpiredRelay> authExpiredRelayProvider, Provider<Router> routerProvider) {
    return new OverviewActivityPresenter_Factory(refresherProvider, authExpiredRelayProvider, routerProvider);
  }

  /**
   * Static constructor wrapper for callers that supply the three dependencies themselves.
   */
  public static OverviewActivityPresenter newInstance(Refresher refresher, AuthExpiredRelay authExpiredRelay, Router router) {
    return new OverviewActivityPresenter(refresher, authExpiredRelay, router);
  }
}
