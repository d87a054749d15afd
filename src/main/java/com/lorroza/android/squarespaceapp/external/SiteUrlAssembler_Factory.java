/*
 * Builds SiteUrlAssembler objects from an Env and a UserStore. Each get() reads both Providers
 * again and passes the values to newInstance, so each new assembler receives whatever Env and
 * UserStore the Providers return at that moment.
 */
package com.lorroza.android.squarespaceapp.external;

import com.lorroza.android.api.environments.Env;
import com.lorroza.android.authstore.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteUrlAssembler_Factory implements Factory<SiteUrlAssembler> {
  private final Provider<Env> environmentProvider;

  private final Provider<UserStore> userStoreProvider;

  public SiteUrlAssembler_Factory(final Provider<Env> environmentProvider, final Provider<UserStore> userStoreProvider) {
    this.environmentProvider = environmentProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public SiteUrlAssembler get() {
    return newInstance(environmentProvider.get(), userStoreProvider.get());
  }

  public static SiteUrlAssembler_Factory create(final Provider<Env> environmentProvider, final Provider<UserStore> userStoreProvider) {
    return new SiteUrlAssembler_Factory(environmentProvider, userStoreProvider);
  }

  /**
   * Builds an assembler directly when the Env and UserStore are already at hand, without going
   * through Providers.
   */
  public static SiteUrlAssembler newInstance(final Env environment, final UserStore userStore) {
    return new SiteUrlAssembler(environment, userStore);
  }
}
