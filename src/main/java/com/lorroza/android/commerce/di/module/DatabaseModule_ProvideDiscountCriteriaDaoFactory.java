/*
 * Supplies a DiscountCriteriaDao by taking a DatabaseHelper from the held provider and passing it
 * to DatabaseModule.provideDiscountCriteriaDao.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.commerce.db.DatabaseHelper;
import com.lorroza.android.commerce.db.dao.discount.DiscountCriteriaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDiscountCriteriaDaoFactory implements Factory<DiscountCriteriaDao> {
  private final Provider<DatabaseHelper> dbProvider;

  public DatabaseModule_ProvideDiscountCriteriaDaoFactory(Provider<DatabaseHelper> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DiscountCriteriaDao get() {
    // The factory keeps no instance, so every get() asks the provider for a helper and calls the
    // module method again.
    return provideDiscountCriteriaDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideDiscountCriteriaDaoFactory create(
      Provider<DatabaseHelper> dbProvider) {
    return new DatabaseModule_ProvideDiscountCriteriaDaoFactory(dbProvider);
  }

  public static DiscountCriteriaDao provideDiscountCriteriaDao(DatabaseHelper db) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideDiscountCriteriaDao(db));
  }
}
