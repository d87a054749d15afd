/*
 * Dagger factory that supplies a CustomerActiveSubscriptionsDao. It resolves the DatabaseHelper
 * from its provider and passes it to DatabaseModule.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.commerce.db.DatabaseHelper;
import com.lorroza.android.commerce.db.dao.crm.CustomerActiveSubscriptionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideCustomerActiveSubsDaoFactory implements Factory<CustomerActiveSubscriptionsDao> {
  // Resolved on every get(); when the provider is singleton-scoped, this yields the same helper
  // each time.
  private final Provider<DatabaseHelper> dbProvider;

  public DatabaseModule_ProvideCustomerActiveSubsDaoFactory(Provider<DatabaseHelper> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CustomerActiveSubscriptionsDao get() {
    return provideCustomerActiveSubsDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideCustomerActiveSubsDaoFactory create(
      Provider<DatabaseHelper> dbProvider) {
    return new DatabaseModule_ProvideCustomerActiveSubsDaoFactory(dbProvider);
  }

  // Fails with NullPointerException if the module method returns null, instead of injecting null.
  public static CustomerActiveSubscriptionsDao provideCustomerActiveSubsDao(DatabaseHelper db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideCustomerActiveSubsDao(db));
  }
}
