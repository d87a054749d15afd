/*
 * Dagger factory that supplies a CustomerNoteDao by resolving the DatabaseHelper from its provider
 * and passing it to DatabaseModule.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.commerce.db.DatabaseHelper;
import com.lorroza.android.commerce.db.dao.crm.CustomerNoteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideCustomerNoteDaoFactory implements Factory<CustomerNoteDao> {
  // Queried on each get(), so the helper is obtained when a DAO is built, not when the factory is
  // built.
  private final Provider<DatabaseHelper> dbProvider;

  public DatabaseModule_ProvideCustomerNoteDaoFactory(Provider<DatabaseHelper> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CustomerNoteDao get() {
    return provideCustomerNoteDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideCustomerNoteDaoFactory create(
      Provider<DatabaseHelper> dbProvider) {
    return new DatabaseModule_ProvideCustomerNoteDaoFactory(dbProvider);
  }

  // Rejects a null result from the module method with NullPointerException.
  public static CustomerNoteDao provideCustomerNoteDao(DatabaseHelper db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideCustomerNoteDao(db));
  }
}
