/*
 * Produces the OkHttpClient for MediaServiceApi by passing a base OkHttpClient.Builder and a
 * MediaServiceAuthenticator to ExternalModule.INSTANCE.providesMediaServiceOkHttpClient. The
 * builder and the authenticator are resolved from their providers on every get call. The static
 * method can be called directly with values in hand.
 */
package com.lorroza.android.asset.di;

import com.lorroza.android.asset.external.MediaServiceAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ExternalModule_ProvidesMediaServiceOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient.Builder> baseBuilderProvider;

  private final Provider<MediaServiceAuthenticator> authenticatorProvider;

  public ExternalModule_ProvidesMediaServiceOkHttpClientFactory(
      Provider<OkHttpClient.Builder> baseBuilderProvider,
      Provider<MediaServiceAuthenticator> authenticatorProvider) {
    this.baseBuilderProvider = baseBuilderProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder is resolved before the authenticator. Each call gets whatever builder its
    // provider returns, so the result depends on that provider's scoping.
    return providesMediaServiceOkHttpClient(baseBuilderProvider.get(), authenticatorProvider.get());
  }

  public static ExternalModule_ProvidesMediaServiceOkHttpClientFactory create(
      Provider<OkHttpClient.Builder> baseBuilderProvider,
      Provider<MediaServiceAuthenticator> authenticatorProvider) {
    return new ExternalModule_ProvidesMediaServiceOkHttpClientFactory(baseBuilderProvider, authenticatorProvider);
  }

  public static OkHttpClient providesMediaServiceOkHttpClient(OkHttpClient.Builder baseBuilder,
      MediaServiceAuthenticator authenticator) {
    // checkNotNullFromProvides makes a null client fail immediately with a NullPointerException
    // instead of at first use.
    return Preconditions.checkNotNullFromProvides(ExternalModule.INSTANCE.providesMediaServiceOkHttpClient(baseBuilder, authenticator));
  }
}
