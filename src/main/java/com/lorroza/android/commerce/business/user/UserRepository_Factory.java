/*
 * Creates UserRepository objects for dependency injection from providers of the account DAO and
 * the auth store. get resolves both providers each time, and newInstance passes them to the
 * constructor with the DAO first.
 */
package com.lorroza.android.commerce.business.user;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.db.dao.AccountDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<AuthStore> authStoreProvider;

  public UserRepository_Factory(
      Provider<AccountDao> accountDaoProvider, Provider<AuthStore> authStoreProvider) {
    this.accountDaoProvider = accountDaoProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public UserRepository get() {
    // Builds a new repository on each call; any sharing of the DAO or auth store has to come from
    // the providers.
    return newInstance(accountDaoProvider.get(), authStoreProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<AccountDao> accountDaoProvider, Provider<AuthStore> authStoreProvider) {
    return new UserRepository_Factory(accountDaoProvider, authStoreProvider);
  }

  public static UserRepository newInstance(AccountDao accountDao, AuthStore authStore) {
    return new UserRepository(accountDao, authStore);
  }
}
