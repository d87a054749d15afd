/*
 * Dagger factory for ProductDao. get obtains a CacheDatabase from appDatabaseProvider, then asks
 * DatabaseModule.providesProductsDao for the DAO through the static helper. A null result from the
 * module raises an exception instead of being injected. Nothing is cached here, so each get
 * repeats both the database lookup and the module call.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.products.entity.ProductDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesProductsDaoFactory implements Factory<ProductDao> {
  private final DatabaseModule module;

  private final Provider<CacheDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesProductsDaoFactory(DatabaseModule module,
      Provider<CacheDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProductDao get() {
    return providesProductsDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesProductsDaoFactory create(DatabaseModule module,
      Provider<CacheDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesProductsDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static entry point that components can use without constructing this factory.
   */
  public static ProductDao providesProductsDao(DatabaseModule instance,
      CacheDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesProductsDao(appDatabase));
  }
}
