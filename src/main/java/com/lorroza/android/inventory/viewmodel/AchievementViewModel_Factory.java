/*
 * Dagger factory that builds AchievementViewModel from a WebsiteAchievementRepository. create and
 * the constructor only keep the provider. get fetches a repository from it on every call and
 * passes it to newInstance, so each call constructs a new view model.
 */
package com.lorroza.android.inventory.viewmodel;

import com.lorroza.android.siteconfig.repository.WebsiteAchievementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementViewModel_Factory implements Factory<AchievementViewModel> {
  private final Provider<WebsiteAchievementRepository> achievementRepositoryProvider;

  public AchievementViewModel_Factory(
      Provider<WebsiteAchievementRepository> achievementRepositoryProvider) {
    this.achievementRepositoryProvider = achievementRepositoryProvider;
  }

  @Override
  public AchievementViewModel get() {
    return newInstance(achievementRepositoryProvider.get());
  }

  public static AchievementViewModel_Factory create(
      Provider<WebsiteAchievementRepository> achievementRepositoryProvider) {
    return new AchievementViewModel_Factory(achievementRepositoryProvider);
  }

  /**
   * Can also be called directly with a ready repository, skipping the provider.
   */
  public static AchievementViewModel newInstance(
      WebsiteAchievementRepository achievementRepository) {
    return new AchievementViewModel(achievementRepository);
  }
}
