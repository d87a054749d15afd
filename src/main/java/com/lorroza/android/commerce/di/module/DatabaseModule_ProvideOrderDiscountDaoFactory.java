/*
 * Supplies an OrderDiscountDao by passing the provider's DatabaseHelper to
 * DatabaseModule.provideOrderDiscountDao.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.commerce.db.DatabaseHelper;
import com.lorroza.android.commerce.db.dao.OrderDiscountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideOrderDiscountDaoFactory implements Factory<OrderDiscountDao> {
  private final Provider<DatabaseHelper> dbProvider;

  public DatabaseModule_ProvideOrderDiscountDaoFactory(Provider<DatabaseHelper> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public OrderDiscountDao get() {
    // The factory keeps no instance, so every get() asks the provider again and calls the module
    // method again.
    return provideOrderDiscountDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideOrderDiscountDaoFactory create(
      Provider<DatabaseHelper> dbProvider) {
    return new DatabaseModule_ProvideOrderDiscountDaoFactory(dbProvider);
  }

  public static OrderDiscountDao provideOrderDiscountDao(DatabaseHelper db) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideOrderDiscountDao(db));
  }
}
