/*
 * Keeps customers' past subscriptions through an ORMLite Dao given at construction, and forwards
 * each call to DaoUtils. Single and batched writes share DaoUtils.createOrUpdate. Reads and
 * deletes go either by primary key or by the customerId column.
 */
package com.lorroza.android.commerce.db.dao.crm;

import com.j256.ormlite.dao.Dao;
import com.lorroza.android.commerce.db.dao.DaoUtils;
import com.lorroza.android.commerce.model.crm.CustomerPastSubscription;

import java.util.List;

public class CustomerPastSubscriptionsDao {

    private final Dao<CustomerPastSubscription, String> dao;

    public CustomerPastSubscriptionsDao(Dao<CustomerPastSubscription, String> dao) {
        this.dao = dao;
    }

    public void insert(CustomerPastSubscription pastSubscription) {
        DaoUtils.createOrUpdate(dao, pastSubscription);
    }

    public void insert(final List<CustomerPastSubscription> pastSubscriptions) {
        DaoUtils.createOrUpdate(dao, pastSubscriptions);
    }

    /**
     * Uses the same helper as insert, so update and insert have the same effect for a single item
     * and for lists.
     */
    public void update(CustomerPastSubscription pastSubscription) {
        DaoUtils.createOrUpdate(dao, pastSubscription);
    }

    public void update(final List<CustomerPastSubscription> pastSubscriptions) {
        DaoUtils.createOrUpdate(dao, pastSubscriptions);
    }

    public CustomerPastSubscription find(String id) {
        return DaoUtils.findById(dao, id);
    }

    /**
     * Filters on the literal column name "customerId", which has to match the mapped column of
     * CustomerPastSubscription.
     */
    public List<CustomerPastSubscription> findByCustomerId(String customerId) {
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
