/*
 * Builds GoogleSearchAuthPresenter instances for Dagger. get() reads four providers once each, in
 * this order: user store, client depot, data relay, then the connected-accounts helper factory. It
 * forwards them to newInstance, which calls the presenter constructor.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay;
import com.lorroza.android.authstore.UserStore;
import com.lorroza.android.squarespaceapi.ClientDepot;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSearchAuthPresenter_Factory implements Factory<GoogleSearchAuthPresenter> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<ClientDepot> clientDepotProvider;

  private final Provider<GoogleSearchRepositoryRelay> dataRelayProvider;

  /**
   * Supplies a ConnectedAccountsHelperFactory, which ConnectedAccountsHelperFactory_Factory can
   * build. The presenter receives this factory object itself.
   */
  private final Provider<ConnectedAccountsHelperFactory> factoryProvider;

  public GoogleSearchAuthPresenter_Factory(Provider<UserStore> userStoreProvider,
      Provider<ClientDepot> clientDepotProvider,
      Provider<GoogleSearchRepositoryRelay> dataRelayProvider,
      Provider<ConnectedAccountsHelperFactory> factoryProvider) {
    this.userStoreProvider = userStoreProvider;
    this.clientDepotProvider = clientDepotProvider;
    this.dataRelayProvider = dataRelayProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GoogleSearchAuthPresenter get() {
    // Each call builds a new presenter. A provider that throws stops the call before the
    // constructor runs, because all four arguments are evaluated first.
    return newInstance(userStoreProvider.get(), clientDepotProvider.get(), dataRelayProvider.get(), factoryProvider.get());
  }

  public static GoogleSearchAuthPresenter_Factory create(Provider<UserStore> userStoreProvider,
      Provider<ClientDepot> clientDepotProvider,
      Provider<GoogleSearchRepositoryRelay> dataRelayProvider,
      Provider<ConnectedAccountsHelperFactory> factoryProvider) {
    return new GoogleSearchAuthPresenter_Factory(userStoreProvider, clientDepotProvider, dataRelayProvider, factoryProvider);
  }

  public static GoogleSearchAuthPresenter newInstance(UserStore userStore, ClientDepot clientDepot,
      GoogleSearchRepositoryRelay dataRelay, ConnectedAccountsHelperFactory factory) {
    return new GoogleSearchAuthPresenter(userStore, clientDepot, dataRelay, factory);
  }
}
