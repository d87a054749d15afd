/*
 * Provides a Gson for dependency injection by asking the held StoreModule on every get() call.
 * Nothing is cached here, so whether callers share one Gson depends on the module.
 */
package com.lorroza.android.squarespaceapp.storage.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreModule_ProvidesGsonFactory implements Factory<Gson> {
  private final StoreModule module;

  public StoreModule_ProvidesGsonFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGson(module);
  }

  public static StoreModule_ProvidesGsonFactory create(StoreModule module) {
    return new StoreModule_ProvidesGsonFactory(module);
  }

  /**
   * Fails with a NullPointerException if the module returns null, instead of passing null on.
   */
  public static Gson providesGson(StoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGson());
  }
}
