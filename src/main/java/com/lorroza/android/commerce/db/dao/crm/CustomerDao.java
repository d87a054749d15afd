/*
 * Stores Customer records through an ORMLite Dao keyed by String and delegates each operation to
 * DaoUtils.
 */
package com.lorroza.android.commerce.db.dao.crm;

import com.j256.ormlite.dao.Dao;
import com.lorroza.android.commerce.db.dao.DaoUtils;
import com.lorroza.android.commerce.model.crm.Customer;

import java.util.Collections;
import java.util.List;

public class CustomerDao {

    private final Dao<Customer, String> dao;

    public CustomerDao(Dao<Customer, String> dao) {
        this.dao = dao;
    }

    public void save(List<Customer> items) {
        DaoUtils.createOrUpdate(dao, items);
    }

    public void save(Customer customer) {
        DaoUtils.createOrUpdate(dao, customer);
    }

    /**
     * Despite its name, this looks up the primary key through findById rather than querying a
     * customerId column.
     */
    public Customer findByCustomerId(String id) {
        return DaoUtils.findById(dao, id);
    }

    public void delete(String id) {
        DaoUtils.deleteById(dao, id);
    }

    /**
     * Deletes by the customerId column using an IN clause over a one-element list, so only rows
     * whose customerId equals the argument are removed.
     */
    public void deleteByCustomerId(String customerId) {
        DaoUtils.deleteIn(dao, "customerId", Collections.singletonList(customerId));
    }

    public void deleteAll() {
        DaoUtils.deleteAll(dao);
    }
}
