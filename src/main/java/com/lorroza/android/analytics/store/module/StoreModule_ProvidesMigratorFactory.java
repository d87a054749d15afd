/*
 * Supplies a DataStoreMigrator built from a GeneralDataStore, a UserStore, an AuthStore and a
 * SiteConfigStore. The constructor and create() only keep the four providers, so no store is
 * looked up until get() runs. Then get() resolves each provider and passes the results, in that
 * fixed order, to StoreModule.providesMigrator. The static method skips the providers for callers
 * that already hold all four stores.
 */
package com.lorroza.android.analytics.store.module;

import com.lorroza.android.analytics.store.DataStoreMigrator;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.store.SiteConfigStore;
import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.authstore.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesMigratorFactory implements Factory<DataStoreMigrator> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<SiteConfigStore> siteConfigStoreProvider;

  public StoreModule_ProvidesMigratorFactory(
      Provider<GeneralDataStore> generalDataStoreProvider, Provider<UserStore> userStoreProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<SiteConfigStore> siteConfigStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.authStoreProvider = authStoreProvider;
    this.siteConfigStoreProvider = siteConfigStoreProvider;
  }

  @Override
  public DataStoreMigrator get() {
    // Java evaluates arguments left to right, so the general store provider is asked first and the
    // site config provider last. If an earlier provider throws, the later ones are never asked.
    // Nothing is cached, so every call resolves all four again.
    return providesMigrator(generalDataStoreProvider.get(), userStoreProvider.get(), authStoreProvider.get(), siteConfigStoreProvider.get());
  }

  public static StoreModule_ProvidesMigratorFactory create(
      Provider<GeneralDataStore> generalDataStoreProvider, Provider<UserStore> userStoreProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<SiteConfigStore> siteConfigStoreProvider) {
    // Wraps the providers without resolving any of them.
    return new StoreModule_ProvidesMigratorFactory(generalDataStoreProvider, userStoreProvider, authStoreProvider, siteConfigStoreProvider);
  }

  public static DataStoreMigrator providesMigrator(GeneralDataStore generalDataStore,
      UserStore userStore, AuthStore authStore, SiteConfigStore siteConfigStore) {
    // A null from the module method makes this throw NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesMigrator(generalDataStore, userStore, authStore, siteConfigStore));
  }
}
