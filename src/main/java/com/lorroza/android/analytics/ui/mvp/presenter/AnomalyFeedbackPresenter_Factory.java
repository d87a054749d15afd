/*
 * Builds AnomalyFeedbackPresenter instances for Dagger. get() reads the params and router
 * providers once each and passes them, in that order, to newInstance, which calls the presenter
 * constructor.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.Params;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnomalyFeedbackPresenter_Factory implements Factory<AnomalyFeedbackPresenter> {
  private final Provider<Params> paramsProvider;

  private final Provider<Router> routerProvider;

  public AnomalyFeedbackPresenter_Factory(Provider<Params> paramsProvider,
      Provider<Router> routerProvider) {
    this.paramsProvider = paramsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AnomalyFeedbackPresenter get() {
    // Every get() returns a new presenter. create and the constructor only store providers, so
    // nothing is resolved until this call.
    return newInstance(paramsProvider.get(), routerProvider.get());
  }

  public static AnomalyFeedbackPresenter_Factory create(Provider<Params> paramsProvider,
      Provider<Router> routerProvider) {
    return new AnomalyFeedbackPresenter_Factory(paramsProvider, routerProvider);
  }

  public static AnomalyFeedbackPresenter newInstance(Params params, Router router) {
    return new AnomalyFeedbackPresenter(params, router);
  }
}
