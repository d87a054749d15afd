/*
 * Implements order search by handing each request straight to the injected order repository.
 * Paging, offsets and the search itself are whatever that repository does with the terms, range
 * pager and offset it receives.
 */
package com.lorroza.android.commerce.business.order.search;

import com.lorroza.android.commerce.business.OrderSearchPuller;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.squarespaceapi.RangePager;
import com.lorroza.android.squarespaceapi.model.PageResponse;

import io.reactivex.Single;

public class OrderSearchPullerImpl implements OrderSearchPuller {
    private final OrderRepository orderRepository;

    public OrderSearchPullerImpl(OrderRepository orderRepository) {
        this.orderRepository = orderRepository;
    }

    @Override
    public Single<PageResponse<Order>> searchOrders(String searchTerms, RangePager rangePager,
                                                    int offset) {
        // Returns the repository's Single as it is, with no added scheduling, mapping or error
        // handling.
        return orderRepository.searchOrders(searchTerms, rangePager, offset);
    }
}
