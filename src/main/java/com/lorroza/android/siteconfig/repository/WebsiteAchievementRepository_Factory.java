/*
 * Supplies WebsiteAchievementRepository instances by combining the achievement client, the
 * AuthStore and the AchievementStoreDao. get() resolves all three providers on every call and
 * passes them to newInstance, which calls the constructor directly, so each get() yields a new
 * repository unless this factory is itself wrapped in a scoped provider.
 */
package com.lorroza.android.siteconfig.repository;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.siteconfig.db.AchievementStoreDao;
import com.lorroza.android.siteconfig.external.WebsiteAchievementClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebsiteAchievementRepository_Factory
    implements Factory<WebsiteAchievementRepository> {
  private final Provider<WebsiteAchievementClient> achievementClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<AchievementStoreDao> achievementStoreDaoProvider;

  public WebsiteAchievementRepository_Factory(
      Provider<WebsiteAchievementClient> achievementClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<AchievementStoreDao> achievementStoreDaoProvider) {
    this.achievementClientProvider = achievementClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.achievementStoreDaoProvider = achievementStoreDaoProvider;
  }

  @Override
  public WebsiteAchievementRepository get() {
    // Resolution order is client, then auth store, then DAO, matching the constructor; a failing
    // provider aborts the call before the remaining ones run.
    return newInstance(achievementClientProvider.get(), authStoreProvider.get(), achievementStoreDaoProvider.get());
  }

  public static WebsiteAchievementRepository_Factory create(
      Provider<WebsiteAchievementClient> achievementClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<AchievementStoreDao> achievementStoreDaoProvider) {
    return new WebsiteAchievementRepository_Factory(achievementClientProvider, authStoreProvider, achievementStoreDaoProvider);
  }

  /**
   * Direct construction path used by get(); it can also be called with instances that did not come
   * from providers.
   */
  public static WebsiteAchievementRepository newInstance(WebsiteAchievementClient achievementClient,
      AuthStore authStore, AchievementStoreDao achievementStoreDao) {
    return new WebsiteAchievementRepository(achievementClient, authStore, achievementStoreDao);
  }
}
