/*
 * Creates SitesListRepository objects from five dependencies. get() resolves each provider in
 * field order and passes the results straight to the repository constructor through newInstance,
 * so the constructor's argument order must match that provider order. Unlike the module-backed
 * factories, no null check is applied, because the result comes from a constructor.
 */
package com.lorroza.android.squarespaceapp.repository;

import com.lorroza.android.auth.AuthStore;
import com.lorroza.android.squarespaceapi.AuthenticationClient;
import com.lorroza.android.squarespaceapp.conversion.SitesListEntityConverter;
import com.lorroza.android.squarespaceapp.db.siteslist.SitesListDao;
import com.lorroza.android.squarespaceapp.storage.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SitesListRepository_Factory implements Factory<SitesListRepository> {
  private final Provider<AuthenticationClient> authenticationClientProvider;

  private final Provider<SitesListDao> sitesListDaoProvider;

  private final Provider<SitesListEntityConverter> sitesListEntityConverterProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  /**
   * The constructor only stores the providers. Nothing is resolved until get() is called, so
   * building this factory never triggers construction of the DAO, the client or the stores.
   */
  public SitesListRepository_Factory(Provider<AuthenticationClient> authenticationClientProvider,
      Provider<SitesListDao> sitesListDaoProvider,
      Provider<SitesListEntityConverter> sitesListEntityConverterProvider,
      Provider<AuthStore> authStoreProvider, Provider<UserStore> userStoreProvider) {
    this.authenticationClientProvider = authenticationClientProvider;
    this.sitesListDaoProvider = sitesListDaoProvider;
    this.sitesListEntityConverterProvider = sitesListEntityConverterProvider;
    this.authStoreProvider = authStoreProvider;
    this.userStoreProvider = userStoreProvider;
  }

  /**
   * Each call yields a new repository and resolves all five providers again. A provider that
   * creates fresh objects therefore gives each repository its own copies.
   */
  @Override
  public SitesListRepository get() {
    return newInstance(authenticationClientProvider.get(), sitesListDaoProvider.get(), sitesListEntityConverterProvider.get(), authStoreProvider.get(), userStoreProvider.get());
  }

  public static SitesListRepository_Factory create(
      Provider<AuthenticationClient> authenticationClientProvider,
      Provider<SitesListDao> sitesListDaoProvider,
      Provider<SitesListEntityConverter> sitesListEntityConverterProvider,
      Provider<AuthStore> authStoreProvider, Provider<UserStore> userStoreProvider) {
    return new SitesListRepository_Factory(authenticationClientProvider, sitesListDaoProvider, sitesListEntityConverterProvider, authStoreProvider, userStoreProvider);
  }

  public static SitesListRepository newInstance(AuthenticationClient authenticationClient,
      SitesListDao sitesListDao, SitesListEntityConverter sitesListEntityConverter,
      AuthStore authStore, UserStore userStore) {
    return new SitesListRepository(authenticationClient, sitesListDao, sitesListEntityConverter, authStore, userStore);
  }
}
