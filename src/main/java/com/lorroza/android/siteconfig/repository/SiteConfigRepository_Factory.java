/*
 * Supplies SiteConfigRepository instances by combining three providers: the remote
 * SiteConfigClient, the AuthStore and the SiteConfigDao. get() resolves each provider and hands
 * the three results to newInstance, which calls the constructor directly; nothing is cached here,
 * so any sharing comes from the providers given to create().
 */
package com.lorroza.android.siteconfig.repository;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.siteconfig.db.SiteConfigDao;
import com.lorroza.android.siteconfig.external.SiteConfigClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteConfigRepository_Factory implements Factory<SiteConfigRepository> {
  private final Provider<SiteConfigClient> siteConfigClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<SiteConfigDao> siteConfigDaoProvider;

  public SiteConfigRepository_Factory(Provider<SiteConfigClient> siteConfigClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<SiteConfigDao> siteConfigDaoProvider) {
    this.siteConfigClientProvider = siteConfigClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.siteConfigDaoProvider = siteConfigDaoProvider;
  }

  @Override
  public SiteConfigRepository get() {
    // Providers are resolved left to right (client, auth store, DAO) to match the constructor's
    // parameter order, and a provider that throws stops construction before the later ones are
    // asked.
    return newInstance(siteConfigClientProvider.get(), authStoreProvider.get(), siteConfigDaoProvider.get());
  }

  public static SiteConfigRepository_Factory create(
      Provider<SiteConfigClient> siteConfigClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<SiteConfigDao> siteConfigDaoProvider) {
    return new SiteConfigRepository_Factory(siteConfigClientProvider, authStoreProvider, siteConfigDaoProvider);
  }

  /**
   * Lets other code build a repository from ready instances without going through providers.
   */
  public static SiteConfigRepository newInstance(SiteConfigClient siteConfigClient,
      AuthStore authStore, SiteConfigDao siteConfigDao) {
    return new SiteConfigRepository(siteConfigClient, authStore, siteConfigDao);
  }
}
