/*
 * Builds EditorRequestInterceptor instances from an Env and a UserStore. The factory keeps a
 * provider for each, and get() pulls one value from each provider and hands both to newInstance.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary;

import com.lorroza.android.api.environments.Env;
import com.lorroza.android.authstore.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditorRequestInterceptor_Factory implements Factory<EditorRequestInterceptor> {
  private final Provider<Env> envProvider;

  private final Provider<UserStore> userStoreProvider;

  public EditorRequestInterceptor_Factory(Provider<Env> envProvider,
      Provider<UserStore> userStoreProvider) {
    this.envProvider = envProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public EditorRequestInterceptor get() {
    // Both providers are asked again on every call, so whether instances are shared depends on
    // their bindings. Java's left-to-right argument order fetches env before userStore.
    return newInstance(envProvider.get(), userStoreProvider.get());
  }

  public static EditorRequestInterceptor_Factory create(Provider<Env> envProvider,
      Provider<UserStore> userStoreProvider) {
    return new EditorRequestInterceptor_Factory(envProvider, userStoreProvider);
  }

  /**
   * Builds the interceptor from values already in hand, without going through providers.
   */
  public static EditorRequestInterceptor newInstance(Env env, UserStore userStore) {
    return new EditorRequestInterceptor(env, userStore);
  }
}
