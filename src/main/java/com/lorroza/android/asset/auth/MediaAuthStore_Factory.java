/*
 * Dagger factory that builds a MediaAuthStore from an AuthStore supplied by an injected Provider.
 */
package com.lorroza.android.asset.auth;

import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaAuthStore_Factory implements Factory<MediaAuthStore> {
  private final Provider<AuthStore> authStoreProvider;

  public MediaAuthStore_Factory(Provider<AuthStore> authStoreProvider) {
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public MediaAuthStore get() {
    // The provider is asked on every call, and a new MediaAuthStore is built each time; this
    // factory caches nothing.
    return newInstance(authStoreProvider.get());
  }

  public static MediaAuthStore_Factory create(Provider<AuthStore> authStoreProvider) {
    return new MediaAuthStore_Factory(authStoreProvider);
  }

  /**
   * Lets a caller that already holds an AuthStore build the store without going through a
   * Provider.
   */
  public static MediaAuthStore newInstance(AuthStore authStore) {
    return new MediaAuthStore(authStore);
  }
}
