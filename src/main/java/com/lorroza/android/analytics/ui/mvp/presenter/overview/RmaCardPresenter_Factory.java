/*
 * Builds RmaCardPresenter objects for Dagger from only the general data store and the router, both
 * passed to the constructor with no member injection afterwards; each get() call reads the two
 * providers and returns a new presenter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RmaCardPresenter_Factory implements Factory<RmaCardPresenter> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<Router> routerProvider;

  public RmaCardPresenter_Factory(
      Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<Router> routerProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RmaCardPresenter get() {
    // The data store is fetched before the router, matching the constructor's parameter order; a
    // null provider field fails here, not at factory creation.
    return newInstance(generalDataStoreProvider.get(), routerProvider.get());
  }

  public static RmaCardPresenter_Factory create(
      Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<Router> routerProvider) {
    return new RmaCardPresenter_Factory(generalDataStoreProvider, routerProvider);
  }

  /**
   * Because no member injection is involved, a presenter built here is equivalent to one returned
   * by get().
   */
  public static RmaCardPresenter newInstance(
      GeneralDataStore generalDataStore,
      Router router) {
    return new RmaCardPresenter(generalDataStore, router);
  }
}
