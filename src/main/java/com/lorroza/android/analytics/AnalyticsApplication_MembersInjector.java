/*
 * Dagger members injector that fills the four @Inject fields of AnalyticsApplication from
 * providers supplied at construction. injectMembers asks each provider for a value and assigns it
 * through a static helper, in the order metaDataStore, dataStoreMigrator, clientDepot,
 * appManagementHelper. The static helpers can also be called alone to set one field. The injector
 * keeps no state beyond the providers, so each later call to injectMembers overwrites the fields
 * with whatever the providers return that time.
 */
package com.lorroza.android.analytics;

import com.lorroza.android.analytics.store.DataStoreMigrator;
import com.lorroza.android.analytics.store.MetaDataStore;
import com.lorroza.android.appmanagement.AppManagementHelper;
import com.lorroza.android.squarespaceapi.ClientDepot;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsApplication_MembersInjector implements MembersInjector<AnalyticsApplication> {
  private final Provider<MetaDataStore> metaDataStoreProvider;

  private final Provider<DataStoreMigrator> dataStoreMigratorProvider;

  private final Provider<ClientDepot> clientDepotProvider;

  private final Provider<AppManagementHelper> appManagementHelperProvider;

  public AnalyticsApplication_MembersInjector(Provider<MetaDataStore> metaDataStoreProvider,
      Provider<DataStoreMigrator> dataStoreMigratorProvider, Provider<ClientDepot> clientDepotProvider,
      Provider<AppManagementHelper> appManagementHelperProvider) {
    this.metaDataStoreProvider = metaDataStoreProvider;
    this.dataStoreMigratorProvider = dataStoreMigratorProvider;
    this.clientDepotProvider = clientDepotProvider;
    this.appManagementHelperProvider = appManagementHelperProvider;
  }

  /**
   * Static equivalent of the constructor, keeping the provider order metaDataStore,
   * dataStoreMigrator, clientDepot, appManagementHelper.
   */
  public static MembersInjector<AnalyticsApplication> create(
      Provider<MetaDataStore> metaDataStoreProvider, Provider<DataStoreMigrator> dataStoreMigratorProvider,
      Provider<ClientDepot> clientDepotProvider, Provider<AppManagementHelper> appManagementHelperProvider) {
    return new AnalyticsApplication_MembersInjector(
        metaDataStoreProvider,
        dataStoreMigratorProvider,
        clientDepotProvider,
        appManagementHelperProvider);
  }

  @Override
  public void injectMembers(AnalyticsApplication instance) {
    // get() is called on every injection, so whether an instance is shared or new depends on how
    // the provider scopes it.
    injectMetaDataStore(instance, metaDataStoreProvider.get());
    injectDataStoreMigrator(instance, dataStoreMigratorProvider.get());
    injectClientDepot(instance, clientDepotProvider.get());
    injectAppManagementHelper(instance, appManagementHelperProvider.get());
  }

  /**
   * Writes the field directly, which works only because this class sits in the same package as
   * AnalyticsApplication.
   */
  public static void injectMetaDataStore(AnalyticsApplication instance, MetaDataStore metaDataStore) {
    instance.metaDataStore = metaDataStore;
  }

  public static void injectDataStoreMigrator(AnalyticsApplication instance, DataStoreMigrator dataStoreMigrator) {
    instance.dataStoreMigrator = dataStoreMigrator;
  }

  public static void injectClientDepot(AnalyticsApplication instance, ClientDepot clientDepot) {
    instance.clientDepot = clientDepot;
  }

  public static void injectAppManagementHelper(AnalyticsApplication instance,
      AppManagementHelper appManagementHelper) {
    instance.appManagementHelper = appManagementHelper;
  }
}
