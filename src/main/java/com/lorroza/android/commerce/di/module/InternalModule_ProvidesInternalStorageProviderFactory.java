/*
 * Dagger factory for InternalStorageProvider. get takes a Context from contextProvider and passes
 * it to InternalModule.providesInternalStorageProvider via the static helper.
 * Preconditions.checkNotNullFromProvides turns a null return into an exception at injection time.
 * The factory holds only the module and the provider, so each get call reaches the module again.
 */
package com.lorroza.android.commerce.di.module;

import android.content.Context;

import com.lorroza.android.commerce.util.InternalStorageProvider;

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
    return providesInternalStorageProvider(module, contextProvider.get());
  }

  public static InternalModule_ProvidesInternalStorageProviderFactory create(
      InternalModule module, Provider<Context> contextProvider) {
    return new InternalModule_ProvidesInternalStorageProviderFactory(module, contextProvider);
  }

  /**
   * Static so callers holding a module and a Context can skip the Provider indirection entirely.
   */
  public static InternalStorageProvider providesInternalStorageProvider(InternalModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesInternalStorageProvider(context));
  }
}
