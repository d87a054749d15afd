/*
 * Dagger factory that builds a StorageAccessor from the Context supplied by its provider. It
 * delegates to the AppModule method and fails if that method returns null.
 */
package com.lorroza.android.commerce.di.module;

import android.content.Context;

import com.lorroza.android.commerce.internal.StorageAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideStorageAccessorFactory implements Factory<StorageAccessor> {
  // Queried on each get(), so the context is resolved when an accessor is built, not when the
  // factory is built.
  private final Provider<Context> contextProvider;

  public AppModule_ProvideStorageAccessorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageAccessor get() {
    return provideStorageAccessor(contextProvider.get());
  }

  public static AppModule_ProvideStorageAccessorFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideStorageAccessorFactory(contextProvider);
  }

  // Throws NullPointerException if the module method returns null, instead of injecting null.
  public static StorageAccessor provideStorageAccessor(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideStorageAccessor(context));
  }
}
