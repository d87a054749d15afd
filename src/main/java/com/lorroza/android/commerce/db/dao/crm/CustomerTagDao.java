/*
 * Stores tags attached to customers through an ORMLite Dao keyed by String. Each call is delegated
 * to DaoUtils, with lookups and bulk deletes keyed on the customerId column.
 */
package com.lorroza.android.commerce.db.dao.crm;

import com.j256.ormlite.dao.Dao;
import com.lorroza.android.commerce.db.dao.DaoUtils;
import com.lorroza.android.commerce.model.crm.CustomerTag;

import java.util.Collections;
import java.util.List;

public class CustomerTagDao {

    private final Dao<CustomerTag, String> dao;

    public CustomerTagDao(Dao<CustomerTag, String> dao) {
        this.dao = dao;
    }

    public void save(List<CustomerTag> items) {
        DaoUtils.createOrUpdate(dao, items);
    }

    public void save(CustomerTag tag) {
        DaoUtils.createOrUpdate(dao, tag);
    }

    /**
     * The argument is matched against customerId, so this returns all tags of one customer.
     */
    public List<CustomerTag> findByCustomerId(String id) {
        return DaoUtils.findBy(dao, "customerId", id);
    }

    public void delete(String id) {
        DaoUtils.deleteById(dao, id);
    }

    /**
     * Builds an IN clause over a single-element list, which removes every tag row with that
     * customerId.
     */
    public void deleteByCustomerId(String customerId) {
        DaoUtils.deleteIn(dao, "customerId", Collections.singletonList(customerId));
    }

    public void deleteAll() {
        DaoUtils.deleteAll(dao);
    }
}
