/*
 * Holds the paging and sort settings for one customer search page, which
 * CustomerApiClient.buildSearchParams reads. firstPage leaves nextPageStart null, and the client
 * then sends it as "0". nextPage carries a given start value. The fields are public and mutable.
 */
package com.lorroza.android.commerce.external.api.crm.utils;

import com.lorroza.android.squarespaceapi.model.SortField;

public class CustomerRangePager {

    public int pageSize;
    public SortField sortBy;
    public String sortOrder;
    public String nextPageStart;

    public static CustomerRangePager firstPage(int pageSize, SortField sortBy, String sortOrder) {
        return new CustomerRangePager(pageSize, sortBy, sortOrder, null);
    }

    public static CustomerRangePager nextPage(int pageSize, SortField sortBy, String sortOrder, String nextPageStart) {
        return new CustomerRangePager(pageSize, sortBy, sortOrder, nextPageStart);
    }

    /**
     * Private, so instances come only from firstPage and nextPage.
     */
    private CustomerRangePager(int pageSize, SortField sortBy, String sortOrder, String nextPageStart) {
        this.pageSize = pageSize;
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;
        this.nextPageStart = nextPageStart;
    }
}
