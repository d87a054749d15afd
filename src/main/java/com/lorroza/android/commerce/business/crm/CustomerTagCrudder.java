/*
 * Replaces a customer's locally stored tags as a whole: insert deletes every stored tag for the
 * customer and then saves the given list.
 */
package com.lorroza.android.commerce.business.crm;

import com.lorroza.android.commerce.db.dao.crm.CustomerTagDao;
import com.lorroza.android.commerce.model.crm.CustomerTag;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CustomerTagCrudder {

    private final CustomerTagDao dao;

    @Inject
    public CustomerTagCrudder(CustomerTagDao dao) {
        this.dao = dao;
    }

    public void insert(List<CustomerTag> customerTags, String customerId) {
        // Deleting first keeps tags absent from the new list from lingering; an empty list leaves
        // the customer with no stored tags.
        dao.deleteByCustomerId(customerId);
        dao.save(customerTags);
    }

}
