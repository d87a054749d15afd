/*
 * Supplies SitesListRepository instances for Dagger by holding one Provider per constructor
 * dependency. Each get() asks every provider for a fresh value and passes the results, in
 * constructor order, to newInstance, which calls the repository constructor directly. The static
 * create and newInstance methods let callers build the factory or the repository without an
 * instance of this class.
 */
package com.lorroza.android.sitelist.repository;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.authstore.UserStore;
import com.lorroza.android.sitelist.conversion.SitesListEntityConverter;
import com.lorroza.android.sitelist.db.SitesListDao;
import com.lorroza.android.squarespaceapi.AuthenticationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SitesListRepository_Factory implements Factory<SitesListRepository> {
  private final Provider<AuthenticationClient> authenticationClientProvider;

  private final Provider<SitesListDao> sitesListDaoProvider;

  private final Provider<SitesListEntityConverter> sitesListEntityConverterProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<UserStore> userStoreProvider;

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

  @Override
  public SitesListRepository get() {
    // Resolves the five providers at call time, so whether a dependency is shared or new depends
    // on how each provider was bound. The argument order must match the SitesListRepository
    // constructor.
    return newInstance(authenticationClientProvider.get(), sitesListDaoProvider.get(), sitesListEntityConverterProvider.get(), authStoreProvider.get(), userStoreProvider.get());
  }

  /**
   * Only wraps the given providers; no dependency is resolved until get() is called.
   */
  public static SitesListRepository_Factory create(
      Provider<AuthenticationClient> authenticationClientProvider,
      Provider<SitesListDao> sitesListDaoProvider,
      Provider<SitesListEntityConverter> sitesListEntityConverterProvider,
      Provider<AuthStore> authStoreProvider, Provider<UserStore> userStoreProvider) {
    return new SitesListRepository_Factory(authenticationClientProvider, sitesListDaoProvider, sitesListEntityConverterProvider, authStoreProvider, userStoreProvider);
  }

  /**
   * Builds the repository directly from ready-made dependencies, with no Provider lookup.
   */
  public static SitesListRepository newInstance(AuthenticationClient authenticationClient,
      SitesListDao sitesListDao, SitesListEntityConverter sitesListEntityConverter,
      AuthStore authStore, UserStore userStore) {
    return new SitesListRepository(authenticationClient, sitesListDao, sitesListEntityConverter, authStore, userStore);
  }
}
