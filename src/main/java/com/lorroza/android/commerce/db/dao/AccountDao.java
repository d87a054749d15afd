/*
 * Wraps an ORMLite Dao for Account rows keyed by String and passes every operation to DaoUtils, so
 * database failures reach callers as unchecked RuntimeExceptions.
 */
package com.lorroza.android.commerce.db.dao;

import com.j256.ormlite.dao.Dao;
import com.lorroza.android.commerce.model.Account;

import java.util.List;

public class AccountDao {

    private final Dao<Account, String> dao;

    public AccountDao(final Dao<Account, String> dao) {
        this.dao = dao;
    }

    public void insert(final Account account) {
        DaoUtils.create(dao, account);
    }

    public List<Account> findAll() {
        return DaoUtils.findAll(dao);
    }

    /**
     * A null id returns null at once, without a query.
     */
    public Account find(final String id) {
        return DaoUtils.findById(dao, id);
    }

    public void deleteById(final String accountId) {
        DaoUtils.deleteById(dao, accountId);
    }

    public void deleteAll() {
        DaoUtils.deleteAll(dao);
    }
}
