/*
 * Supplies AuthUrlDecorator objects from an Env and an AuthStore, each read from its own Provider.
 * create() stores the providers without reading them. get() reads the environment first, then the
 * auth store, and passes both to newInstance(), which only calls the constructor.
 */
package com.lorroza.android.mobileweb.network;

import com.lorroza.android.api.environments.Env;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthUrlDecorator_Factory implements Factory<AuthUrlDecorator> {
  private final Provider<Env> environmentProvider;

  private final Provider<AuthStore> authStoreProvider;

  public AuthUrlDecorator_Factory(Provider<Env> environmentProvider,
      Provider<AuthStore> authStoreProvider) {
    this.environmentProvider = environmentProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public AuthUrlDecorator get() {
    return newInstance(environmentProvider.get(), authStoreProvider.get());
  }

  public static AuthUrlDecorator_Factory create(Provider<Env> environmentProvider,
      Provider<AuthStore> authStoreProvider) {
    return new AuthUrlDecorator_Factory(environmentProvider, authStoreProvider);
  }

  /**
   * Static entry point for callers that already hold both values.
   */
  public static AuthUrlDecorator newInstance(Env environment, AuthStore authStore) {
    return new AuthUrlDecorator(environment, authStore);
  }
}
