/*
 * Keeps customers' active subscriptions in local storage through an ORMLite Dao passed in at
 * construction, and forwards every call to the shared DaoUtils helpers. Single and batched writes
 * go through DaoUtils.createOrUpdate. Reads and deletes work either by primary key or by the
 * customerId column.
 */
package com.lorroza.android.commerce.db.dao.crm;

import com.j256.ormlite.dao.Dao;
import com.lorroza.android.commerce.db.dao.DaoUtils;
import com.lorroza.android.commerce.model.crm.CustomerActiveSubscription;

import java.util.List;

public class CustomerActiveSubscriptionsDao {

    private final Dao<CustomerActiveSubscription, String> dao;

    public CustomerActiveSubscriptionsDao(Dao<CustomerActiveSubscription, String> dao) {
        this.dao = dao;
    }

    public void insert(CustomerActiveSubscription activeSubscription) {
        DaoUtils.createOrUpdate(dao, activeSubscription);
    }

    public void insert(final List<CustomerActiveSubscription> activeSubscriptions) {
        DaoUtils.createOrUpdate(dao, activeSubscriptions);
    }

    /**
     * Calls the same helper as insert, so insert and update behave identically and choosing one
     * over the other changes nothing.
     */
    public void update(CustomerActiveSubscription activeSubscription) {
        DaoUtils.createOrUpdate(dao, activeSubscription);
    }

    public void update(final List<CustomerActiveSubscription> activeSubscriptions) {
        DaoUtils.createOrUpdate(dao, activeSubscriptions);
    }

    public CustomerActiveSubscription find(String id) {
        return DaoUtils.findById(dao, id);
    }

    /**
     * The column is named by the string "customerId", which must match the column name in the
     * model's mapping.
     */
    public List<CustomerActiveSubscription> findByCustomerId(String customerId) {
        return DaoUtils.findBy(dao, "customerId", customerId);
    }

    public void deleteById(String id) {
        DaoUtils.deleteById(dao, id);
    }

    public void deleteByCustomerId(String customerId) {
        DaoUtils.deleteBy(dao, "customerId", customerId);
    }

    public void deleteAll() {
        DaoUtils.deleteAll(dao);
    }
}
