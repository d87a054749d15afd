/*
 * Dagger factory that constructs SiteConverter from providers of a UserStore and a SiteHelper.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.SiteHelper;
import com.lorroza.android.authstore.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteConverter_Factory implements Factory<SiteConverter> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<SiteHelper> siteHelperProvider;

  public SiteConverter_Factory(Provider<UserStore> userStoreProvider,
      Provider<SiteHelper> siteHelperProvider) {
    this.userStoreProvider = userStoreProvider;
    this.siteHelperProvider = siteHelperProvider;
  }

  @Override
  public SiteConverter get() {
    // Both providers are queried on every get call, and a new SiteConverter is built from the
    // results.
    return newInstance(userStoreProvider.get(), siteHelperProvider.get());
  }

  public static SiteConverter_Factory create(Provider<UserStore> userStoreProvider,
      Provider<SiteHelper> siteHelperProvider) {
    return new SiteConverter_Factory(userStoreProvider, siteHelperProvider);
  }

  /**
   * Constructs an instance directly from dependencies that are already resolved, without
   * providers.
   */
  public static SiteConverter newInstance(UserStore userStore, SiteHelper siteHelper) {
    return new SiteConverter(userStore, siteHelper);
  }
}
