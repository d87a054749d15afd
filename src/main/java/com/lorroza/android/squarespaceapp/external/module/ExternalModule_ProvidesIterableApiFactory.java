/*
 * Supplies the IterableApi binding by calling ExternalModule.providesIterableApi. That method
 * takes no arguments, so the factory holds only the module and has no providers to resolve.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.iterable.iterableapi.IterableApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExternalModule_ProvidesIterableApiFactory implements Factory<IterableApi> {
  private final ExternalModule module;

  public ExternalModule_ProvidesIterableApiFactory(ExternalModule module) {
    this.module = module;
  }

  @Override
  public IterableApi get() {
    // A null from the module becomes a NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(module.providesIterableApi());
  }

  public static ExternalModule_ProvidesIterableApiFactory create(ExternalModule module) {
    return new ExternalModule_ProvidesIterableApiFactory(module);
  }

  public static IterableApi providesIterableApi(ExternalModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesIterableApi());
  }
}
