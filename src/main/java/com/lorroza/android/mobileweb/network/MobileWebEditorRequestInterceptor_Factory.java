/*
 * Supplies MobileWebEditorRequestInterceptor objects from an Env and a UserStore. The two
 * providers are kept from create() and read only when get() is called, so each get() takes current
 * values from them and builds a new interceptor through newInstance().
 */
package com.lorroza.android.mobileweb.network;

import com.lorroza.android.api.environments.Env;
import com.lorroza.android.authstore.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileWebEditorRequestInterceptor_Factory implements Factory<MobileWebEditorRequestInterceptor> {
  private final Provider<Env> envProvider;

  private final Provider<UserStore> userStoreProvider;

  public MobileWebEditorRequestInterceptor_Factory(Provider<Env> envProvider,
      Provider<UserStore> userStoreProvider) {
    this.envProvider = envProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public MobileWebEditorRequestInterceptor get() {
    return newInstance(envProvider.get(), userStoreProvider.get());
  }

  public static MobileWebEditorRequestInterceptor_Factory create(Provider<Env> envProvider,
      Provider<UserStore> userStoreProvider) {
    return new MobileWebEditorRequestInterceptor_Factory(envProvider, userStoreProvider);
  }

  /**
   * Builds the interceptor straight from values, skipping the providers, for callers that already
   * have an Env and a UserStore.
   */
  public static MobileWebEditorRequestInterceptor newInstance(Env env, UserStore userStore) {
    return new MobileWebEditorRequestInterceptor(env, userStore);
  }
}
