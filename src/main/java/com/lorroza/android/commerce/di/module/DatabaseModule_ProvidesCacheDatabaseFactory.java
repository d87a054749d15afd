/*
 * Dagger factory for CacheDatabase. get reads the Application from contextProvider on every call
 * and passes it to DatabaseModule.providesCacheDatabase through the static helper.
 * checkNotNullFromProvides throws if the module returns null. The factory caches nothing, so any
 * single-instance behaviour must come from whatever wraps it.
 */
package com.lorroza.android.commerce.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesCacheDatabaseFactory implements Factory<CacheDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> contextProvider;

  public DatabaseModule_ProvidesCacheDatabaseFactory(DatabaseModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheDatabase get() {
    return providesCacheDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvidesCacheDatabaseFactory create(DatabaseModule module,
      Provider<Application> contextProvider) {
    return new DatabaseModule_ProvidesCacheDatabaseFactory(module, contextProvider);
  }

  /**
   * Static so a component can call the module directly without holding a factory instance.
   */
  public static CacheDatabase providesCacheDatabase(DatabaseModule instance,
      Application context) {
    return Preconditions.checkNotNullFromProvides(instance.providesCacheDatabase(context));
  }
}
