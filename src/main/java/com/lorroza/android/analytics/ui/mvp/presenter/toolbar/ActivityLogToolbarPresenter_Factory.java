/*
 * Builds ActivityLogToolbarPresenter objects for Dagger from two providers, one for the router and
 * one for the product event logger. The constructor and create() only store those providers. get()
 * resolves both of them when it is called, and newInstance() takes objects the caller already
 * holds.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLogToolbarPresenter_Factory implements Factory<ActivityLogToolbarPresenter> {
  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  public ActivityLogToolbarPresenter_Factory(
      Provider<Router> routerProvider, Provider<ProductEventLogger> productEventLoggerProvider) {
    this.routerProvider = routerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
  }

  @Override
  public ActivityLogToolbarPresenter get() {
    // Each call asks both providers afresh and returns a new presenter, so whether two presenters
    // share a router or logger depends on the providers given.
    return new ActivityLogToolbarPresenter(
        routerProvider.get(), productEventLoggerProvider.get());
  }

  public static ActivityLogToolbarPresenter_Factory create(
      Provider<Router> routerProvider, Provider<ProductEventLogger> productEventLoggerProvider) {
    return new ActivityLogToolbarPresenter_Factory(routerProvider, productEventLoggerProvider);
  }

  public static ActivityLogToolbarPresenter newInstance(
      Router router, ProductEventLogger productEventLogger) {
    return new ActivityLogToolbarPresenter(router, productEventLogger);
  }
}
