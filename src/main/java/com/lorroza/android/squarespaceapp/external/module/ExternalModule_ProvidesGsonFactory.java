/*
 * Exposes the Gson returned by ExternalModule.providesGson, whose only input is a Gson taken from
 * gsonProvider. Both get() and the static method reject a null result via
 * checkNotNullFromProvides.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesGsonFactory implements Factory<Gson> {
  private final ExternalModule module;

  /**
   * Its Gson is the module method's input, and it is resolved again on every get().
   */
  private final Provider<Gson> gsonProvider;

  public ExternalModule_ProvidesGsonFactory(ExternalModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNullFromProvides(module.providesGson(gsonProvider.get()));
  }

  public static ExternalModule_ProvidesGsonFactory create(
      ExternalModule module, Provider<Gson> gsonProvider) {
    return new ExternalModule_ProvidesGsonFactory(module, gsonProvider);
  }

  public static Gson providesGson(ExternalModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providesGson(gson));
  }
}
