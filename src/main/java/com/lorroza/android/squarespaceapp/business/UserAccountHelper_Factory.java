/*
 * Builds UserAccountHelper objects for Dagger from five providers: user store, user session store,
 * install date provider, IterableManager and StatsigService. create only captures the providers,
 * get reads all five on each call and hands them to newInstance, and newInstance runs the
 * UserAccountHelper constructor. Apart from these providers the factory holds no state, so
 * repeated get calls create separate helpers.
 */
package com.lorroza.android.squarespaceapp.business;

import com.lorroza.android.authstore.UserSessionStore;
import com.lorroza.android.authstore.UserStore;
import com.lorroza.android.squarespaceapp.marketing.IterableManager;
import com.lorroza.android.squarespaceapp.util.InstallDateProvider;
import com.lorroza.android.statsig.StatsigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountHelper_Factory implements Factory<UserAccountHelper> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  /**
   * Unlike the other fields this one is named after the dependency itself, so installDateProvider
   * here is a Provider of an InstallDateProvider.
   */
  private final Provider<InstallDateProvider> installDateProvider;

  private final Provider<IterableManager> iterableManagerProvider;

  private final Provider<StatsigService> statsigServiceProvider;

  public UserAccountHelper_Factory(Provider<UserStore> userStoreProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<InstallDateProvider> installDateProvider,
      Provider<IterableManager> iterableManagerProvider,
      Provider<StatsigService> statsigServiceProvider) {
    this.userStoreProvider = userStoreProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.installDateProvider = installDateProvider;
    this.iterableManagerProvider = iterableManagerProvider;
    this.statsigServiceProvider = statsigServiceProvider;
  }

  @Override
  public UserAccountHelper get() {
    // Arguments are fetched left to right in the constructor's parameter order, and an exception
    // from any provider propagates out of get.
    return newInstance(userStoreProvider.get(), userSessionStoreProvider.get(), installDateProvider.get(), iterableManagerProvider.get(), statsigServiceProvider.get());
  }

  public static UserAccountHelper_Factory create(Provider<UserStore> userStoreProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<InstallDateProvider> installDateProvider,
      Provider<IterableManager> iterableManagerProvider,
      Provider<StatsigService> statsigServiceProvider) {
    return new UserAccountHelper_Factory(userStoreProvider, userSessionStoreProvider, installDateProvider, iterableManagerProvider, statsigServiceProvider);
  }

  /**
   * Lets callers build the helper directly from ready dependencies without going through
   * providers.
   */
  public static UserAccountHelper newInstance(UserStore userStore,
      UserSessionStore userSessionStore, InstallDateProvider installDateProvider,
      IterableManager iterableManager, StatsigService statsigService) {
    return new UserAccountHelper(userStore, userSessionStore, installDateProvider, iterableManager, statsigService);
  }
}
