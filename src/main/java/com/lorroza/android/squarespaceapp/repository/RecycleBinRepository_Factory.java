/*
 * Assembles RecycleBinRepository objects from the app client, auth store, recycle-bin page DAO and
 * entity converter. The constructor and create store the providers untouched. The providers are
 * then resolved together inside get() and forwarded to newInstance, the only caller of the
 * repository constructor. Code that already holds concrete objects can call newInstance directly.
 */
package com.lorroza.android.squarespaceapp.repository;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.squarespaceapp.db.recyclebin.RecycleBinPageDao;
import com.lorroza.android.squarespaceapp.external.SquarespaceAppClient;
import com.lorroza.android.squarespaceapp.repository.conversion.RecycleBinEntityConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecycleBinRepository_Factory implements Factory<RecycleBinRepository> {
  private final Provider<SquarespaceAppClient> squarespaceAppClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  /**
   * Held as a provider, so the DAO is obtained only when a repository is built, not when this
   * factory is made.
   */
  private final Provider<RecycleBinPageDao> recycleBinPageDaoProvider;

  private final Provider<RecycleBinEntityConverter> recycleBinEntityConverterProvider;

  public RecycleBinRepository_Factory(Provider<SquarespaceAppClient> squarespaceAppClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<RecycleBinPageDao> recycleBinPageDaoProvider,
      Provider<RecycleBinEntityConverter> recycleBinEntityConverterProvider) {
    this.squarespaceAppClientProvider = squarespaceAppClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.recycleBinPageDaoProvider = recycleBinPageDaoProvider;
    this.recycleBinEntityConverterProvider = recycleBinEntityConverterProvider;
  }

  /**
   * Resolves the four providers left to right in constructor order: client, auth store, DAO,
   * converter. An exception from any provider propagates, and no repository is returned.
   */
  @Override
  public RecycleBinRepository get() {
    return newInstance(squarespaceAppClientProvider.get(), authStoreProvider.get(), recycleBinPageDaoProvider.get(), recycleBinEntityConverterProvider.get());
  }

  public static RecycleBinRepository_Factory create(
      Provider<SquarespaceAppClient> squarespaceAppClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<RecycleBinPageDao> recycleBinPageDaoProvider,
      Provider<RecycleBinEntityConverter> recycleBinEntityConverterProvider) {
    return new RecycleBinRepository_Factory(squarespaceAppClientProvider, authStoreProvider, recycleBinPageDaoProvider, recycleBinEntityConverterProvider);
  }

  /**
   * Passes its arguments straight through to the constructor; nothing is checked for null here.
   */
  public static RecycleBinRepository newInstance(SquarespaceAppClient squarespaceAppClient,
      AuthStore authStore, RecycleBinPageDao recycleBinPageDao,
      RecycleBinEntityConverter recycleBinEntityConverter) {
    return new RecycleBinRepository(squarespaceAppClient, authStore, recycleBinPageDao, recycleBinEntityConverter);
  }
}
