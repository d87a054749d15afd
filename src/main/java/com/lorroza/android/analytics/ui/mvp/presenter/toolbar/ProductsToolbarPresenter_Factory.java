/*
 * Builds ProductsToolbarPresenter instances from a Router and a ProductsRepositoryRelay. get()
 * reads both providers and hands the values to the constructor through newInstance, with no
 * injection step after construction.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar;

import com.lorroza.android.analytics.repositoryrelay.ProductsRepositoryRelay;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsToolbarPresenter_Factory implements Factory<ProductsToolbarPresenter> {
  private final Provider<Router> routerProvider;

  private final Provider<ProductsRepositoryRelay> dataRelayProvider;

  public ProductsToolbarPresenter_Factory(Provider<Router> routerProvider,
      Provider<ProductsRepositoryRelay> dataRelayProvider) {
    this.routerProvider = routerProvider;
    this.dataRelayProvider = dataRelayProvider;
  }

  @Override
  public ProductsToolbarPresenter get() {
    // Router comes before the relay here, matching the constructor's parameter order; both
    // providers are read on every call.
    return newInstance(routerProvider.get(), dataRelayProvider.get());
  }

  public static ProductsToolbarPresenter_Factory create(Provider<Router> routerProvider,
      Provider<ProductsRepositoryRelay> dataRelayProvider) {
    // Stores the providers only, so nothing is resolved until get() runs.
    return new ProductsToolbarPresenter_Factory(routerProvider, dataRelayProvider);
  }

  public static ProductsToolbarPresenter newInstance(Router router,
      ProductsRepositoryRelay dataRelay) {
    return new ProductsToolbarPresenter(router, dataRelay);
  }
}
