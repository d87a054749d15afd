/*
 * Turns PosActivityModule's PlacesClient method into a Dagger factory that keeps the module and a
 * Context Provider and, on each get(), resolves the Context and asks the module for a client.
 */
package com.lorroza.android.commerce.pos.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PosActivityModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final PosActivityModule module;

  private final Provider<Context> contextProvider;

  public PosActivityModule_ProvidePlacesClientFactory(PosActivityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    // Delegates to the static helper so direct callers and get() run the same null check.
    return providePlacesClient(module, contextProvider.get());
  }

  public static PosActivityModule_ProvidePlacesClientFactory create(PosActivityModule module,
      Provider<Context> contextProvider) {
    return new PosActivityModule_ProvidePlacesClientFactory(module, contextProvider);
  }

  public static PlacesClient providePlacesClient(PosActivityModule instance, Context context) {
    // A null result from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePlacesClient(context));
  }
}
