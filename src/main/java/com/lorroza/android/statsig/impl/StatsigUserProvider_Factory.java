/*
 * Builds StatsigUserProvider from a UserStore and an ApplicationInfo for Dagger. get resolves both
 * providers, and newInstance passes the two values straight to the constructor. No instance is
 * kept, so each get call constructs a new StatsigUserProvider.
 */
package com.lorroza.android.statsig.impl;

import com.lorroza.android.authstore.UserStore;
import com.lorroza.android.commons.app.ApplicationInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsigUserProvider_Factory implements Factory<StatsigUserProvider> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  public StatsigUserProvider_Factory(Provider<UserStore> userStoreProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    this.userStoreProvider = userStoreProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  public StatsigUserProvider get() {
    // UserStore is resolved before ApplicationInfo, and newInstance and the constructor take them
    // in the same order.
    return newInstance(userStoreProvider.get(), applicationInfoProvider.get());
  }

  public static StatsigUserProvider_Factory create(Provider<UserStore> userStoreProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new StatsigUserProvider_Factory(userStoreProvider, applicationInfoProvider);
  }

  public static StatsigUserProvider newInstance(UserStore userStore,
      ApplicationInfo applicationInfo) {
    return new StatsigUserProvider(userStore, applicationInfo);
  }
}
