/*
 * Builds TrafficOverviewRepository objects from five dependencies: the app client, auth store,
 * traffic overview DAO, entity converter and date helper. The constructor and create only record
 * the providers. get() resolves all five and forwards them through newInstance to the repository
 * constructor. newInstance can also be called directly when concrete dependencies are already at
 * hand.
 */
package com.lorroza.android.squarespaceapp.repository;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.squarespaceapp.business.TrafficOverviewDateHelper;
import com.lorroza.android.squarespaceapp.db.trafficoverview.TrafficOverviewDao;
import com.lorroza.android.squarespaceapp.external.SquarespaceAppClient;
import com.lorroza.android.squarespaceapp.repository.conversion.TrafficOverviewEntityConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficOverviewRepository_Factory implements Factory<TrafficOverviewRepository> {
  private final Provider<SquarespaceAppClient> appClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TrafficOverviewDao> trafficOverviewDaoProvider;

  private final Provider<TrafficOverviewEntityConverter> entityConverterProvider;

  /**
   * Resolved last in get(), so a failure from the date helper provider surfaces only after the
   * other four values have been obtained.
   */
  private final Provider<TrafficOverviewDateHelper> dateHelperProvider;

  public TrafficOverviewRepository_Factory(Provider<SquarespaceAppClient> appClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<TrafficOverviewDao> trafficOverviewDaoProvider,
      Provider<TrafficOverviewEntityConverter> entityConverterProvider,
      Provider<TrafficOverviewDateHelper> dateHelperProvider) {
    this.appClientProvider = appClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.trafficOverviewDaoProvider = trafficOverviewDaoProvider;
    this.entityConverterProvider = entityConverterProvider;
    this.dateHelperProvider = dateHelperProvider;
  }

  /**
   * All five providers are read left to right on every call, so each call builds a separate
   * repository. Whether the underlying DAO, client or converter is shared depends entirely on the
   * providers supplied.
   */
  @Override
  public TrafficOverviewRepository get() {
    return newInstance(appClientProvider.get(), authStoreProvider.get(), trafficOverviewDaoProvider.get(), entityConverterProvider.get(), dateHelperProvider.get());
  }

  public static TrafficOverviewRepository_Factory create(
      Provider<SquarespaceAppClient> appClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<TrafficOverviewDao> trafficOverviewDaoProvider,
      Provider<TrafficOverviewEntityConverter> entityConverterProvider,
      Provider<TrafficOverviewDateHelper> dateHelperProvider) {
    return new TrafficOverviewRepository_Factory(appClientProvider, authStoreProvider, trafficOverviewDaoProvider, entityConverterProvider, dateHelperProvider);
  }

  /**
   * Parameters are forwarded by position. Reordering them here without matching the repository
   * constructor would pass the DAO, converter and helper to the wrong slots or fail to compile.
   */
  public static TrafficOverviewRepository newInstance(SquarespaceAppClient appClient,
      AuthStore authStore, TrafficOverviewDao trafficOverviewDao,
      TrafficOverviewEntityConverter entityConverter, TrafficOverviewDateHelper dateHelper) {
    return new TrafficOverviewRepository(appClient, authStore, trafficOverviewDao, entityConverter, dateHelper);
  }
}
