/*
 * Supplies an InternalStorageProvider by passing a Context from its provider to the module's
 * provider method. get and the static helper share one path, and the static form can be used
 * without building a factory. Nothing is cached here, so each get call produces whatever the
 * module returns for the current Context.
 */
package com.lorroza.android.inventory.di.module;

import android.content.Context;

import com.lorroza.android.inventory.util.InternalStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvidesInternalStorageProviderFactory implements Factory<InternalStorageProvider> {
  private final InternalModule module;

  private final Provider<Context> contextProvider;

  public InternalModule_ProvidesInternalStorageProviderFactory(InternalModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InternalStorageProvider get() {
    // The Context is resolved on each call instead of at construction, which keeps creating the
    // factory free of side effects.
    return providesInternalStorageProvider(module, contextProvider.get());
  }

  public static InternalModule_ProvidesInternalStorageProviderFactory create(InternalModule module,
      Provider<Context> contextProvider) {
    return new InternalModule_ProvidesInternalStorageProviderFactory(module, contextProvider);
  }

  public static InternalStorageProvider providesInternalStorageProvider(InternalModule instance,
      Context context) {
    // A null from the module becomes a NullPointerException here, so consumers can treat the
    // result as non-null.
    return Preconditions.checkNotNullFromProvides(instance.providesInternalStorageProvider(context));
  }
}
