/*
 * Supplies MediaServiceAuthenticator objects whose MediaServiceApiClient dependency is handed over
 * as a Lazy rather than as a built instance.
 */
package com.lorroza.android.asset.external;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaServiceAuthenticator_Factory implements Factory<MediaServiceAuthenticator> {
  private final Provider<MediaServiceApiClient> mediaServiceClientProvider;

  public MediaServiceAuthenticator_Factory(
      Provider<MediaServiceApiClient> mediaServiceClientProvider) {
    this.mediaServiceClientProvider = mediaServiceClientProvider;
  }

  @Override
  public MediaServiceAuthenticator get() {
    // DoubleCheck.lazy wraps the provider, so no client is created here. It is obtained on the
    // first Lazy.get() and reused by later calls on that Lazy. Each get() makes a fresh Lazy, so
    // separate authenticators do not share its cache.
    return newInstance(DoubleCheck.lazy(mediaServiceClientProvider));
  }

  public static MediaServiceAuthenticator_Factory create(
      Provider<MediaServiceApiClient> mediaServiceClientProvider) {
    return new MediaServiceAuthenticator_Factory(mediaServiceClientProvider);
  }

  public static MediaServiceAuthenticator newInstance(Lazy<MediaServiceApiClient> mediaServiceClient) {
    return new MediaServiceAuthenticator(mediaServiceClient);
  }
}
