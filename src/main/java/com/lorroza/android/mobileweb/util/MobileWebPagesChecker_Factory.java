/*
 * Builds MobileWebPagesChecker from a user store and two boolean switches. get reads each of the
 * three providers once per call and forwards the values to newInstance, which constructs a new
 * checker every time.
 */
package com.lorroza.android.mobileweb.util;

import com.lorroza.android.authstore.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileWebPagesChecker_Factory implements Factory<MobileWebPagesChecker> {
  private final Provider<UserStore> userStoreProvider;

  /**
   * Boxed Boolean values are unboxed when passed to newInstance's boolean parameters, so a
   * provider returning null throws NullPointerException in get.
   */
  private final Provider<Boolean> mobileWebPages70EnabledProvider;

  private final Provider<Boolean> moreTabPagesEnabledProvider;

  public MobileWebPagesChecker_Factory(Provider<UserStore> userStoreProvider,
      Provider<Boolean> mobileWebPages70EnabledProvider,
      Provider<Boolean> moreTabPagesEnabledProvider) {
    this.userStoreProvider = userStoreProvider;
    this.mobileWebPages70EnabledProvider = mobileWebPages70EnabledProvider;
    this.moreTabPagesEnabledProvider = moreTabPagesEnabledProvider;
  }

  @Override
  public MobileWebPagesChecker get() {
    // Argument order matters here. Both flags are booleans, so swapping them would still compile
    // but would invert their meanings.
    return newInstance(userStoreProvider.get(), mobileWebPages70EnabledProvider.get(), moreTabPagesEnabledProvider.get());
  }

  public static MobileWebPagesChecker_Factory create(Provider<UserStore> userStoreProvider,
      Provider<Boolean> mobileWebPages70EnabledProvider,
      Provider<Boolean> moreTabPagesEnabledProvider) {
    return new MobileWebPagesChecker_Factory(userStoreProvider, mobileWebPages70EnabledProvider, moreTabPagesEnabledProvider);
  }

  public static MobileWebPagesChecker newInstance(UserStore userStore,
      boolean mobileWebPages70Enabled, boolean moreTabPagesEnabled) {
    return new MobileWebPagesChecker(userStore, mobileWebPages70Enabled, moreTabPagesEnabled);
  }
}
