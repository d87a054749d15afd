/*
 * Dagger factory that supplies a CustomerInfoDao by resolving the DatabaseHelper from its provider
 * and passing it to DatabaseModule.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.commerce.db.DatabaseHelper;
import com.lorroza.android.commerce.db.dao.crm.CustomerInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideCustomerInfoDaoFactory implements Factory<CustomerInfoDao> {
  // Queried on each get(), so the helper is obtained when a DAO is built, not when the factory is
  // built.
  private final Provider<DatabaseHelper> dbProvider;

  public DatabaseModule_ProvideCustomerInfoDaoFactory(Provider<DatabaseHelper> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CustomerInfoDao get() {
    return provideCustomerInfoDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideCustomerInfoDaoFactory create(
      Provider<DatabaseHelper> dbProvider) {
    return new DatabaseModule_ProvideCustomerInfoDaoFactory(dbProvider);
  }

  // Rejects a null result from the module method with NullPointerException.
  public static CustomerInfoDao provideCustomerInfoDao(DatabaseHelper db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideCustomerInfoDao(db));
  }
}
