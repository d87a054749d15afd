/*
 * Adapts PosActivityModule's fused-location method into a Dagger factory: the factory holds the
 * module instance and a Context Provider, and get() resolves the Context and calls the module
 * through the static provideFuseLocationProvider().
 */
package com.lorroza.android.commerce.pos.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PosActivityModule_ProvideFuseLocationProviderFactory implements Factory<FusedLocationProviderClient> {
  private final PosActivityModule module;

  private final Provider<Context> contextProvider;

  public PosActivityModule_ProvideFuseLocationProviderFactory(PosActivityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // The Context Provider is queried and the module method invoked on every call.
    return provideFuseLocationProvider(module, contextProvider.get());
  }

  public static PosActivityModule_ProvideFuseLocationProviderFactory create(PosActivityModule module,
      Provider<Context> contextProvider) {
    return new PosActivityModule_ProvideFuseLocationProviderFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient provideFuseLocationProvider(PosActivityModule instance,
      Context context) {
    // Rejects a null client from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFuseLocationProvider(context));
  }
}
