/*
 * Supplies a DiscountTriggerDao by passing the provider's DatabaseHelper to
 * DatabaseModule.provideDiscountTriggerDao.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.commerce.db.DatabaseHelper;
import com.lorroza.android.commerce.db.dao.discount.DiscountTriggerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDiscountTriggerDaoFactory implements Factory<DiscountTriggerDao> {
  private final Provider<DatabaseHelper> dbProvider;

  public DatabaseModule_ProvideDiscountTriggerDaoFactory(Provider<DatabaseHelper> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DiscountTriggerDao get() {
    // No instance is kept, so every get() fetches a helper and calls the module method again.
    return provideDiscountTriggerDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideDiscountTriggerDaoFactory create(
      Provider<DatabaseHelper> dbProvider) {
    return new DatabaseModule_ProvideDiscountTriggerDaoFactory(dbProvider);
  }

  public static DiscountTriggerDao provideDiscountTriggerDao(DatabaseHelper db) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideDiscountTriggerDao(db));
  }
}
