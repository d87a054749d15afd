/*
 * Tracks whether each locally stored customer row came from a browse listing, a search listing, or
 * both, using the pagination type on each row. On save, the incoming rows are looked up in the
 * database in one batch and the stored type is merged with the current source, so a customer seen
 * by both sources becomes BOTH. On delete, the rows for one website and source are split into ids
 * to remove and rows that must fall back to the other source. Callers apply the returned UpdateOp
 * themselves.
 */
package com.lorroza.android.commerce.business.crm;

import com.lorroza.android.commerce.db.dao.crm.CustomerInfoDao;
import com.lorroza.android.commerce.model.crm.CustomerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CustomerPaginationTypeCalculator {

    /**
     * Result of a delete calculation: ids to remove outright, and rows whose type was narrowed in
     * place and must be written back.
     */
    static class UpdateOp {
        final Set<String> orderIdsToDelete = new HashSet<>();
        final List<CustomerInfo> updatableCustomerInfoList = new ArrayList<>();
    }

    private final CustomerInfoDao customerInfoDao;

    @Inject
    public CustomerPaginationTypeCalculator(CustomerInfoDao customerInfoDao) {
        this.customerInfoDao = customerInfoDao;
    }

    /**
     * Mutates the given objects in place and does one DAO lookup for all ids rather than one per
     * customer. An id with no stored row maps to null, which the helper treats as a new customer;
     * duplicate ids collapse in the set but each object is still set from the same stored row.
     */
    void calculateForSave(List<CustomerInfo> customerInfoList, boolean forBrowse) {
        final Set<String> customerIds = collectIds(customerInfoList);
        final Map<String, CustomerInfo> customerIdMap = mapIds(customerInfoDao.find(customerIds));
        for (CustomerInfo customerInfo : customerInfoList) {
            customerInfo.setPaginationType(calculateForSave(forBrowse, customerIdMap.get(customerInfo.getId())));
        }
    }

    /**
     * A row of exactly the source type is marked for deletion; a BOTH row is switched to the other
     * source and queued for update; any other row is left out of the op. Example: deleting for
     * browse, a BROWSE row is deleted, a BOTH row becomes SEARCH, a SEARCH row is skipped.
     */
    UpdateOp calculateForDelete(String websiteId, boolean forBrowse) {
        final UpdateOp op = new UpdateOp();
        final CustomerPaginationType paginationType;
        if (forBrowse) {
            paginationType = CustomerPaginationType.BROWSE;
        } else {
            paginationType = CustomerPaginationType.SEARCH;
        }

        final List<CustomerInfo> customerInfoList = customerInfoDao.findAll(websiteId, paginationType);
        for (CustomerInfo customerInfo : customerInfoList) {
            if (paginationType == customerInfo.getPaginationType()) {
                op.orderIdsToDelete.add(customerInfo.getId());
            } else if (customerInfo.getPaginationType() == CustomerPaginationType.BOTH) {
                if (paginationType == CustomerPaginationType.BROWSE) {
                    customerInfo.setPaginationType(CustomerPaginationType.SEARCH);
                } else {
                    customerInfo.setPaginationType(CustomerPaginationType.BROWSE);
                }

                op.updatableCustomerInfoList.add(customerInfo);
            }

        }
        return op;
    }

    /**
     * Merge table: no stored row gives the current source; stored BOTH stays BOTH; a stored type
     * equal to the source stays as it is; the opposite stored type upgrades to BOTH. Example:
     * stored SEARCH saved again from browse gives BOTH.
     */
    private CustomerPaginationType calculateForSave(boolean forBrowse, CustomerInfo dbCustomerInfo) {
        final CustomerPaginationType type;
        if (dbCustomerInfo == null) {
            if (forBrowse) {
                type = CustomerPaginationType.BROWSE;
            } else {
                type = CustomerPaginationType.SEARCH;
            }
        } else {
            final CustomerPaginationType dbType = dbCustomerInfo.getPaginationType();
            if (dbType == CustomerPaginationType.BOTH) {
                type = CustomerPaginationType.BOTH;
            } else {
                if (forBrowse) {
                    if (dbType == CustomerPaginationType.SEARCH) {
                        type = CustomerPaginationType.BOTH;
                    } else {
                        type = CustomerPaginationType.BROWSE;
                    }
                } else {
                    if (dbType == CustomerPaginationType.BROWSE) {
                        type = CustomerPaginationType.BOTH;
                    } else {
                        type = CustomerPaginationType.SEARCH;
                    }
                }
            }
        }
        return type;
    }

    private Set<String> collectIds(List<CustomerInfo> customerInfoList) {
        final Set<String> customerIds = new HashSet<>();
        for (final CustomerInfo customerInfo : customerInfoList) {
            customerIds.add(customerInfo.getId());
        }
        return customerIds;
    }

    /**
     * If the DAO returns two rows with the same id, the later one in the list wins.
     */
    private Map<String, CustomerInfo> mapIds(List<CustomerInfo> customerInfoList) {
        final Map<String, CustomerInfo> customerIdMap = new HashMap<>();
        for (final CustomerInfo customerInfo : customerInfoList) {
            customerIdMap.put(customerInfo.getId(), customerInfo);
        }
        return customerIdMap;
    }
}
