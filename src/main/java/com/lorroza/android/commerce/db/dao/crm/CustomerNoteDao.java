/*
 * Stores notes attached to customers through an ORMLite Dao keyed by String. Every call is
 * delegated to DaoUtils, and lookups and bulk deletes are keyed on the customerId column.
 */
package com.lorroza.android.commerce.db.dao.crm;

import com.j256.ormlite.dao.Dao;
import com.lorroza.android.commerce.db.dao.DaoUtils;
import com.lorroza.android.commerce.model.crm.CustomerNote;

import java.util.Collections;
import java.util.List;

public class CustomerNoteDao {

    private final Dao<CustomerNote, String> dao;

    public CustomerNoteDao(Dao<CustomerNote, String> dao) {
        this.dao = dao;
    }

    public void save(List<CustomerNote> items) {
        DaoUtils.createOrUpdate(dao, items);
    }

    public void save(CustomerNote note) {
        DaoUtils.createOrUpdate(dao, note);
    }

    /**
     * The parameter is a customer id, not a note id; it is matched against the customerId column.
     */
    public List<CustomerNote> findByCustomerId(String id) {
        return DaoUtils.findBy(dao, "customerId", id);
    }

    public void delete(String id) {
        DaoUtils.deleteById(dao, id);
    }

    /**
     * Uses an IN clause over a one-element list, so it removes every note whose customerId equals
     * the argument.
     */
    public void deleteByCustomerId(String customerId) {
        DaoUtils.deleteIn(dao, "customerId", Collections.singletonList(customerId));
    }

    public void deleteAll() {
        DaoUtils.deleteAll(dao);
    }
}
