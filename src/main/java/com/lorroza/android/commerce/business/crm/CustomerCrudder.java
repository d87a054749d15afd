/*
 * Reads and writes locally stored customer data through one DAO per table, keyed by customer id. A
 * Customer is kept as a main row plus separate note, tag, active-subscription and
 * past-subscription rows. saveCustomer splits a Customer into those tables and
 * fetchCustomerInternal reassembles it. CustomerInfo summary rows and subscription order summaries
 * are stored and cleared through their own methods, and the pagination calculator is used only
 * when deleting search results.
 */
package com.lorroza.android.commerce.business.crm;

import com.lorroza.android.commerce.db.dao.crm.CustomerActiveSubscriptionsDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerInfoDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerNoteDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerPastSubscriptionsDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerSubscriptionOrderSummaryDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerTagDao;
import com.lorroza.android.commerce.model.crm.Customer;
import com.lorroza.android.commerce.model.crm.CustomerActiveSubscription;
import com.lorroza.android.commerce.model.crm.CustomerInfo;
import com.lorroza.android.commerce.model.crm.CustomerSubscriptionOrderSummary;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CustomerCrudder {

    /**
     * Holds CustomerInfo summary rows; only deleteAll and deleteSearchBy remove them, and the
     * per-customer delete leaves them in place.
     */
    private final CustomerInfoDao customerInfoDao;
    private final CustomerDao customerDao;
    private final CustomerNoteDao customerNoteDao;
    private final CustomerTagDao customerTagDao;
    private final CustomerActiveSubscriptionsDao customerActiveSubsDao;
    private final CustomerPastSubscriptionsDao customerPastSubsDao;
    private final CustomerPaginationTypeCalculator customerPaginationTypeCalculator;
    private final CustomerSubscriptionOrderSummaryDao customerSubscriptionOrderSummaryDao;

    @Inject
    public CustomerCrudder(CustomerInfoDao customerInfoDao,
                           CustomerDao customerDao,
                           CustomerNoteDao customerNoteDao,
                           CustomerTagDao customerTagDao,
                           CustomerPaginationTypeCalculator customerPaginationTypeCalculator,
                           CustomerActiveSubscriptionsDao customerActiveSubsDao,
                           CustomerPastSubscriptionsDao customerPastSubsDao,
                           CustomerSubscriptionOrderSummaryDao customerSubscriptionOrderSummaryDao) {
        this.customerInfoDao = customerInfoDao;
        this.customerDao = customerDao;
        this.customerNoteDao = customerNoteDao;
        this.customerTagDao = customerTagDao;
        this.customerActiveSubsDao = customerActiveSubsDao;
        this.customerPastSubsDao = customerPastSubsDao;
        this.customerPaginationTypeCalculator = customerPaginationTypeCalculator;
        this.customerSubscriptionOrderSummaryDao = customerSubscriptionOrderSummaryDao;
    }

    void saveCustomersInfo(List<CustomerInfo> customerInfoList) {
        customerInfoDao.save(customerInfoList);
    }

    List<CustomerInfo> fetchCustomersInfo() {
        return customerInfoDao.findAll();
    }

    Customer fetchCustomer(String customerId) {
        return fetchCustomerInternal(customerId);
    }

    /**
     * Returns null when no main row exists. Only when a row is found are the four child lists
     * loaded from their own tables and set on it.
     */
    private Customer fetchCustomerInternal(String customerId) {
        Customer customer = customerDao.findByCustomerId(customerId);
        if (customer != null) {
            customer.setCustomerNotes(customerNoteDao.findByCustomerId(customerId));
            customer.setCustomerTags(customerTagDao.findByCustomerId(customerId));
            customer.setSubscriptionPastSummaries(customerPastSubsDao.findByCustomerId(customerId));
            customer.setSubscriptionActiveSummaries(customerActiveSubsDao.findByCustomerId(customerId));
        }

        return customer;
    }

    /**
     * Removes every per-customer row across six tables; CustomerInfo summary rows for that
     * customer remain.
     */
    void deleteCustomerById(String customerId) {
        customerTagDao.deleteByCustomerId(customerId);
        customerNoteDao.deleteByCustomerId(customerId);
        customerDao.deleteByCustomerId(customerId);
        customerActiveSubsDao.deleteByCustomerId(customerId);
        customerPastSubsDao.deleteByCustomerId(customerId);
        customerSubscriptionOrderSummaryDao.deleteByCustomerId(customerId);
    }

    /**
     * Clears all seven tables, including the CustomerInfo summaries and the subscription order
     * summaries.
     */
    void deleteAll() {
        customerTagDao.deleteAll();
        customerNoteDao.deleteAll();
        customerDao.deleteAll();
        customerInfoDao.deleteAll();
        customerPastSubsDao.deleteAll();
        customerActiveSubsDao.deleteAll();
        customerSubscriptionOrderSummaryDao.deleteAll();
    }

    /**
     * Writes the main row first, then notes, tags and both subscription lists. Subscription order
     * summaries are not part of this write and are stored through insertSummaries instead.
     */
    void saveCustomer(Customer customer) {
        customerDao.save(customer);
        customerNoteDao.save(customer.getCustomerNotes());
        customerTagDao.save(customer.getCustomerTags());
        customerPastSubsDao.insert(customer.getPastSubscriptions());
        customerActiveSubsDao.insert(customer.getActiveSubscriptions());
    }

    /**
     * Asks the calculator which CustomerInfo rows to remove and which to rewrite for this website,
     * deletes the listed ids, and then saves the rewritten entries.
     */
    void deleteSearchBy(String websiteId) {
        CustomerPaginationTypeCalculator.UpdateOp updateOp = customerPaginationTypeCalculator.calculateForDelete(websiteId, false);
        customerInfoDao.deleteByIds(updateOp.orderIdsToDelete);
        customerInfoDao.save(updateOp.updatableCustomerInfoList);
    }

    /**
     * Returns only entries stored for this website under the SEARCH pagination type.
     */
    List<CustomerInfo> fetchCustomerSearch(String websiteId) {
        return customerInfoDao.findAll(websiteId, CustomerPaginationType.SEARCH);
    }

    CustomerActiveSubscription fetchActiveSubscription(String subscriptionId) {
        return customerActiveSubsDao.find(subscriptionId);
    }

    void insertSummaries(List<CustomerSubscriptionOrderSummary> orderSummaryList) {
        customerSubscriptionOrderSummaryDao.insert(orderSummaryList);
    }

    void deleteSummariesBy(String customerId) {
        customerSubscriptionOrderSummaryDao.deleteByCustomerId(customerId);
    }

}
