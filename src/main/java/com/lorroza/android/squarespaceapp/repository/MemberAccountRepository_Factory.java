/*
 * Supplies MemberAccountRepository objects wired with an AuthStore, a SiteConfigRepository and a
 * SquarespaceAppClient. The three providers are kept as given and resolved only inside get().
 * get() forwards the results to newInstance, which is the only place the repository constructor is
 * called.
 */
package com.lorroza.android.squarespaceapp.repository;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.squarespaceapp.external.SquarespaceAppClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberAccountRepository_Factory implements Factory<MemberAccountRepository> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<SquarespaceAppClient> squarespaceAppClientProvider;

  public MemberAccountRepository_Factory(Provider<AuthStore> authStoreProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SquarespaceAppClient> squarespaceAppClientProvider) {
    this.authStoreProvider = authStoreProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.squarespaceAppClientProvider = squarespaceAppClientProvider;
  }

  /**
   * Reads the auth store, site config and client providers in that order on every call. If one
   * provider throws, construction stops before the later providers run.
   */
  @Override
  public MemberAccountRepository get() {
    return newInstance(authStoreProvider.get(), siteConfigRepositoryProvider.get(), squarespaceAppClientProvider.get());
  }

  public static MemberAccountRepository_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SquarespaceAppClient> squarespaceAppClientProvider) {
    return new MemberAccountRepository_Factory(authStoreProvider, siteConfigRepositoryProvider, squarespaceAppClientProvider);
  }

  /**
   * The argument order must match the repository constructor, because get() forwards the resolved
   * values by position.
   */
  public static MemberAccountRepository newInstance(AuthStore authStore,
      SiteConfigRepository siteConfigRepository, SquarespaceAppClient squarespaceAppClient) {
    return new MemberAccountRepository(authStore, siteConfigRepository, squarespaceAppClient);
  }
}
