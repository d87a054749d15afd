/*
 * Builds the pager objects that describe which page of a sorted list to request, and copies paging
 * metadata between responses. The generic pagers use a fixed page size of 20 and default to
 * descending order. The customer pagers take their size and sort order from the caller. A typical
 * flow calls firstPager for the opening request, then nextPager with the previous response or its
 * next-page start token.
 */
package com.lorroza.android.commerce.business;

import com.lorroza.android.commerce.external.api.crm.utils.CustomerRangePager;
import com.lorroza.android.squarespaceapi.RangePager;
import com.lorroza.android.squarespaceapi.model.PageResponse;
import com.lorroza.android.squarespaceapi.model.SortField;

public class PaginationUtils {

    /**
     * Page size used by every RangePager built in this class.
     */
    public static final int PAGE_SIZE = 20;

    public static RangePager firstPager(final SortField sortField) {
        // Passing false for ascending makes the default first page descending.
        return RangePager.firstPage(PAGE_SIZE, sortField, false);
    }

    public static RangePager firstPager(final SortField sortField, boolean ascending) {
        return RangePager.firstPage(PAGE_SIZE, sortField, ascending);
    }

    /**
     * Reads the next-page start token from the previous response. The direction is always
     * descending here, even if the first page was ascending, so ascending lists need the
     * three-argument overload.
     */
    public static RangePager nextPager(final SortField sortField, final PageResponse previousPageResponse) {
        return nextPager(sortField, previousPageResponse.getNextPageStart());
    }

    public static RangePager nextPager(final SortField sortField, final String nextPageStart) {
        return RangePager.nextPage(PAGE_SIZE, sortField, false, nextPageStart);
    }

    public static RangePager nextPager(final SortField sortField, final String nextPageStart, boolean ascending) {
        return RangePager.nextPage(PAGE_SIZE, sortField, ascending, nextPageStart);
    }

    public static CustomerRangePager firstCustomerPager(int pageSize, SortField sortField, String sortOrder) {
        return CustomerRangePager.firstPage(pageSize, sortField, sortOrder);
    }

    public static CustomerRangePager nextCustomerPager(int pageSize, SortField sortField, String sortOrder, String nextPageStart) {
        return CustomerRangePager.nextPage(pageSize, sortField, sortOrder, nextPageStart);
    }

    /**
     * Copies only the paging flags and the start tokens; no items are carried over. That is why
     * the element type T may differ from the source's, and the caller fills in the items.
     */
    public static <T> PageResponse<T> copy(PageResponse original) {
        final PageResponse<T> pageResponse = new PageResponse<>();
        pageResponse.setHasPreviousPage(original.isHasPreviousPage());
        pageResponse.setHasNextPage(original.isHasNextPage());
        pageResponse.setPreviousPageStart(original.getPreviousPageStart());
        pageResponse.setNextPageStart(original.getNextPageStart());
        return pageResponse;
    }

    private PaginationUtils() {
    }
}
