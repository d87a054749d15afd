package com.lorroza.android.commerce.business;

import com.lorroza.android.commerce.db.dao.AccountDao;
import com.lorroza.android.commerce.model.Account;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Retrieve {@link Account}s from the local database.
 */
@Singleton
public class AccountFetcher {

    private final AccountDao accountDao;

    @Inject
    public AccountFetcher(AccountDao accountDao) {
        this.accountDao = accountDao;
    }

    /**
     * Returns an account by ID.
     *
     * @param accountId Commerce API ID for an account.
     * @return Emits an account matching ID if found, or fails if there is none.
     */
    public Single<Account> getAccountById(String accountId) {
        // The lookup runs only on subscription. RxJava treats a null result from the callable as
        // an error, which is how a missing account becomes a failure.
        return Single.fromCallable(() -> getAccountByIdInternal(accountId));
    }

    /**
     * Returns an account by ID.
     *
     * @param accountId Commerce API ID for an account.
     * @return Returns an account by ID.
     */
    public Account getAccountByIdInternal(String accountId) {
        // Runs synchronously on the calling thread and returns the DAO result as is, without
        // turning a missing account into an error.
        return accountDao.find(accountId);
    }

}
