package com.lorroza.android.commerce.business;

import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.squarespaceapi.RangePager;
import com.lorroza.android.squarespaceapi.model.PageResponse;

import io.reactivex.Single;

/**
 * Contract for fetching one page of orders matching a query string. The caller gives the previous
 * page's pager and a page size, and the page arrives as a Single.
 */
public interface OrderSearchPuller {
    Single<PageResponse<Order>> searchOrders(String queryString, RangePager previousPage,
                                             int pageSize);
}
