/*
 * Builds AccountFetcher objects for Dagger from a stored AccountDao provider. Each get() call asks
 * the provider for a dao and passes it through newInstance to the constructor, so every call
 * returns a new fetcher.
 */
package com.lorroza.android.commerce.business;

import com.lorroza.android.commerce.db.dao.AccountDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountFetcher_Factory implements Factory<AccountFetcher> {
  private final Provider<AccountDao> accountDaoProvider;

  public AccountFetcher_Factory(Provider<AccountDao> accountDaoProvider) {
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public AccountFetcher get() {
    // The provider is read here on every call rather than once when the factory is built.
    return newInstance(accountDaoProvider.get());
  }

  public static AccountFetcher_Factory create(Provider<AccountDao> accountDaoProvider) {
    return new AccountFetcher_Factory(accountDaoProvider);
  }

  /**
   * Static construction path for callers that already hold an AccountDao and need no provider.
   */
  public static AccountFetcher newInstance(AccountDao accountDao) {
    return new AccountFetcher(accountDao);
  }
}
