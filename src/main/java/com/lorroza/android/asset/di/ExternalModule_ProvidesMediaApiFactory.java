/*
 * Builds MediaServiceApi by fetching Gson, an OkHttpClient and an Env from their providers and
 * handing them to ExternalModule.INSTANCE.providesMediaApi. The static providesMediaApi does the
 * same with values given directly, without needing a factory instance. A null result from the
 * module throws rather than being injected.
 */
package com.lorroza.android.asset.di;

import com.google.gson.Gson;
import com.lorroza.android.api.environments.Env;
import com.lorroza.android.asset.external.MediaServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ExternalModule_ProvidesMediaApiFactory implements Factory<MediaServiceApi> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> mediaClientProvider;

  private final Provider<Env> environmentProvider;

  public ExternalModule_ProvidesMediaApiFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> mediaClientProvider, Provider<Env> environmentProvider) {
    this.gsonProvider = gsonProvider;
    this.mediaClientProvider = mediaClientProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public MediaServiceApi get() {
    // All three providers are resolved again on each call, in the order gson, client, environment,
    // which matches the module method's parameter order.
    return providesMediaApi(gsonProvider.get(), mediaClientProvider.get(), environmentProvider.get());
  }

  public static ExternalModule_ProvidesMediaApiFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> mediaClientProvider, Provider<Env> environmentProvider) {
    return new ExternalModule_ProvidesMediaApiFactory(gsonProvider, mediaClientProvider, environmentProvider);
  }

  public static MediaServiceApi providesMediaApi(Gson gson, OkHttpClient mediaClient, Env environment) {
    // A null from the module method turns into a NullPointerException here instead of a null
    // MediaServiceApi.
    return Preconditions.checkNotNullFromProvides(ExternalModule.INSTANCE.providesMediaApi(gson, mediaClient, environment));
  }
}
