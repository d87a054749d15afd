/*
 * Builds SiteSelectionHelper objects for Dagger from a user store, a user session store and a site
 * config repository. create stores the three providers, get reads each one and passes the values
 * to newInstance, and newInstance invokes the constructor. No state is held besides the providers,
 * so every get call produces a separate helper.
 */
package com.lorroza.android.squarespaceapp.business;

import com.lorroza.android.authstore.UserSessionStore;
import com.lorroza.android.authstore.UserStore;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteSelectionHelper_Factory implements Factory<SiteSelectionHelper> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  public SiteSelectionHelper_Factory(Provider<UserStore> userStoreProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider) {
    this.userStoreProvider = userStoreProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
  }

  @Override
  public SiteSelectionHelper get() {
    // Providers are read in constructor order: user store, session store, then site config
    // repository; an exception from an earlier one means the later ones are never called.
    return newInstance(userStoreProvider.get(), userSessionStoreProvider.get(), siteConfigRepositoryProvider.get());
  }

  public static SiteSelectionHelper_Factory create(Provider<UserStore> userStoreProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider) {
    return new SiteSelectionHelper_Factory(userStoreProvider, userSessionStoreProvider, siteConfigRepositoryProvider);
  }

  public static SiteSelectionHelper newInstance(UserStore userStore,
      UserSessionStore userSessionStore, SiteConfigRepository siteConfigRepository) {
    return new SiteSelectionHelper(userStore, userSessionStore, siteConfigRepository);
  }
}
