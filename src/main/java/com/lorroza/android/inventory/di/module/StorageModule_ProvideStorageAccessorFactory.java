/*
 * Supplies a StorageAccessor by passing a Context from its provider to the storage module. get
 * delegates to the static helper, which calls the module and rejects a null result. No accessor is
 * stored, so each get call invokes the module again.
 */
package com.lorroza.android.inventory.di.module;

import android.content.Context;

import com.lorroza.android.inventory.internal.StorageAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideStorageAccessorFactory implements Factory<StorageAccessor> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideStorageAccessorFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageAccessor get() {
    // The Context is taken from its provider at call time, not captured when the factory is
    // created.
    return provideStorageAccessor(module, contextProvider.get());
  }

  public static StorageModule_ProvideStorageAccessorFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideStorageAccessorFactory(module, contextProvider);
  }

  public static StorageAccessor provideStorageAccessor(StorageModule instance, Context context) {
    // A null from provideStorageAccessor becomes a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideStorageAccessor(context));
  }
}
