/*
 * Builds IterableManager instances for Dagger from the seven dependency providers held in its
 * fields. Each get() call asks every provider for a value at that moment and passes the values to
 * newInstance, which calls the IterableManager constructor with them. Whether repeated get() calls
 * share dependencies depends on how each provider is bound, not on this class. The static create
 * method takes the same arguments in the same order as the constructor.
 */
package com.lorroza.android.squarespaceapp.marketing;

import android.content.Context;

import com.iterable.iterableapi.IterableApi;
import com.lorroza.android.authstore.PreferenceAccessor;
import com.lorroza.android.authstore.UserStore;
import com.lorroza.android.squarespaceapp.external.SdkAuthorizationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class IterableManager_Factory implements Factory<IterableManager> {
  private final Provider<Context> contextProvider;

  private final Provider<IterableApi> iterableApiProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<SdkAuthorizationClient> sdkAuthorizationClientProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  /**
   * The constructor only stores the providers and resolves nothing. Building the factory therefore
   * never creates the Iterable API, user store, coroutine scope or any other dependency.
   */
  public IterableManager_Factory(Provider<Context> contextProvider,
      Provider<IterableApi> iterableApiProvider, Provider<UserStore> userStoreProvider,
      Provider<SdkAuthorizationClient> sdkAuthorizationClientProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider) {
    this.contextProvider = contextProvider;
    this.iterableApiProvider = iterableApiProvider;
    this.userStoreProvider = userStoreProvider;
    this.sdkAuthorizationClientProvider = sdkAuthorizationClientProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
  }

  @Override
  public IterableManager get() {
    // The argument order must match newInstance's parameters. Context, IterableApi, UserStore,
    // SdkAuthorizationClient, CoroutineScope, CoroutineDispatcher and PreferenceAccessor are each
    // fetched once per call, from left to right.
    return newInstance(contextProvider.get(), iterableApiProvider.get(), userStoreProvider.get(), sdkAuthorizationClientProvider.get(), externalScopeProvider.get(), ioDispatcherProvider.get(), preferenceAccessorProvider.get());
  }

  public static IterableManager_Factory create(Provider<Context> contextProvider,
      Provider<IterableApi> iterableApiProvider, Provider<UserStore> userStoreProvider,
      Provider<SdkAuthorizationClient> sdkAuthorizationClientProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider) {
    return new IterableManager_Factory(contextProvider, iterableApiProvider, userStoreProvider, sdkAuthorizationClientProvider, externalScopeProvider, ioDispatcherProvider, preferenceAccessorProvider);
  }

  /**
   * Takes dependencies that are already resolved, for callers that have the values in hand and
   * need no providers.
   */
  public static IterableManager newInstance(Context context, IterableApi iterableApi,
      UserStore userStore, SdkAuthorizationClient sdkAuthorizationClient,
      CoroutineScope externalScope, CoroutineDispatcher ioDispatcher,
      PreferenceAccessor preferenceAccessor) {
    return new IterableManager(context, iterableApi, userStore, sdkAuthorizationClient, externalScope, ioDispatcher, preferenceAccessor);
  }
}
