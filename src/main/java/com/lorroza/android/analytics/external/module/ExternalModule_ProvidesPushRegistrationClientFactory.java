/*
 * Dagger Factory that supplies a PushRegistrationClient by passing a Retrofitter to
 * ExternalModule's providesPushRegistrationClient method and rejecting a null result.
 */
package com.lorroza.android.analytics.external.module;

import com.lorroza.android.pushmessaging.api.PushRegistrationClient;
import com.lorroza.android.squarespaceapi.Retrofitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesPushRegistrationClientFactory implements Factory<PushRegistrationClient> {
  private final Provider<Retrofitter> retrofitterProvider;

  public ExternalModule_ProvidesPushRegistrationClientFactory(
      Provider<Retrofitter> retrofitterProvider) {
    this.retrofitterProvider = retrofitterProvider;
  }

  @Override
  public PushRegistrationClient get() {
    // Fetches a Retrofitter from its provider on every call and keeps no client of its own, so
    // each get() asks the module again.
    return providesPushRegistrationClient(retrofitterProvider.get());
  }

  public static ExternalModule_ProvidesPushRegistrationClientFactory create(
      Provider<Retrofitter> retrofitterProvider) {
    return new ExternalModule_ProvidesPushRegistrationClientFactory(retrofitterProvider);
  }

  public static PushRegistrationClient providesPushRegistrationClient(Retrofitter retrofitter) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null client.
    return Preconditions.checkNotNullFromProvides(ExternalModule.INSTANCE.providesPushRegistrationClient(retrofitter));
  }
}
