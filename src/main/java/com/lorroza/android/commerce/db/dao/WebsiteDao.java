/*
 * Stores Website rows keyed by String and links them to accounts through the accountId column.
 */
package com.lorroza.android.commerce.db.dao;

import com.j256.ormlite.dao.Dao;
import com.lorroza.android.commerce.model.Website;

import java.util.List;

public class WebsiteDao {

    private final Dao<Website, String> dao;

    public WebsiteDao(final Dao<Website, String> dao) {
        this.dao = dao;
    }

    public void insert(final Website website) {
        // Plain create, unlike the list insert below, which upserts rows whose id already exists.
        DaoUtils.create(dao, website);
    }

    public void insert(final List<Website> websites) {
        DaoUtils.createOrUpdate(dao, websites);
    }

    public Website find(final String id) {
        return DaoUtils.findById(dao, id);
    }

    public List<Website> findByAccountId(final String accountId) {
        return DaoUtils.findBy(dao, "accountId", accountId);
    }

    public void deleteByAccountId(final String accountId) {
        // Deletes all websites of one account, matched on accountId.
        DaoUtils.deleteBy(dao, "accountId", accountId);
    }

    public void deleteAll() {
        DaoUtils.deleteAll(dao);
    }
}
