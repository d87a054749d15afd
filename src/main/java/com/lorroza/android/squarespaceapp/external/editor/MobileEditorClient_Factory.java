/*
 * Builds MobileEditorClient instances for Dagger. Each get() call pulls an ApiClient and an Env
 * from the two stored providers and passes them, in that order, to newInstance, which calls the
 * constructor directly.
 */
package com.lorroza.android.squarespaceapp.external.editor;

import com.lorroza.android.api.environments.Env;
import com.lorroza.android.squarespaceapi.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileEditorClient_Factory implements Factory<MobileEditorClient> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<Env> environmentProvider;

  public MobileEditorClient_Factory(Provider<ApiClient> apiClientProvider,
      Provider<Env> environmentProvider) {
    this.apiClientProvider = apiClientProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public MobileEditorClient get() {
    // Both providers are asked again on every call. Whether callers share one ApiClient or Env
    // depends on how those providers are scoped, not on this factory.
    return newInstance(apiClientProvider.get(), environmentProvider.get());
  }

  public static MobileEditorClient_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<Env> environmentProvider) {
    return new MobileEditorClient_Factory(apiClientProvider, environmentProvider);
  }

  public static MobileEditorClient newInstance(ApiClient apiClient, Env environment) {
    return new MobileEditorClient(apiClient, environment);
  }
}
