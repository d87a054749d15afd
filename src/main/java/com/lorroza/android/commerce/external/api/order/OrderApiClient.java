/*
 * Builds the query parameters or request body for each order operation, sends it for one site and
 * returns the decoded response body. The three list methods start from buildPageParams, which
 * turns a RangePager into page size, sort and cursor, and then each adds one filter;
 * fetchSingleOrder sets only a page size. The client is the only state, and the site id picks both
 * the OrderApi and the hitApi target, so one singleton serves every site. The void methods ignore
 * the response and return normally whenever hitApi does not throw.
 */
package com.lorroza.android.commerce.external.api.order;

import com.lorroza.android.commerce.external.api.OrderFulfillmentDetails;
import com.lorroza.android.commerce.external.api.model.order.CommerceOrder;
import com.lorroza.android.commerce.external.api.model.order.CommerceOrderNote;
import com.lorroza.android.commerce.model.order.Status;
import com.lorroza.android.squarespaceapi.RangePager;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.SquarespaceClient;
import com.lorroza.android.squarespaceapi.model.PageResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;

/**
 * Per-site wrapper over OrderApi. Each call gets the site's OrderApi from the client and runs it
 * through client.hitApi.
 */
@Singleton
public class OrderApiClient {

    /**
     * Page size used by fetchSingleOrder, which only asks whether any order exists.
     */
    private static final int SINGLE_ITEM_LIMIT = 1;

    private final SquarespaceClient client;

    @Inject
    public OrderApiClient(SquarespaceClient client) {
        this.client = client;
    }

    public PageResponse<CommerceOrder> getOrders(String siteId, Status status, RangePager pager)
            throws SquarespaceAuthException {
        Map<String, String> params = buildPageParams(pager);
        // Sends the enum constant name, not Status.getValue(), so renaming a Status constant
        // changes the filter the server receives; status must not be null.
        params.put("fulfillmentStatus", status.name());
        return client.hitApi(api(siteId).getOrders(params), siteId).body();
    }

    /**
     * Search pages are addressed by offset, the number of results already received.
     */
    public PageResponse<CommerceOrder> searchOrders(String siteId, String query, RangePager pager, int offset)
            throws SquarespaceAuthException {
        Map<String, String> params = buildPageParams(pager);
        params.put("query", query);
        // Sent alongside any nextPageStart from the pager; after 20 results the next call passes
        // offset 20.
        params.put("offset", String.valueOf(offset));
        return client.hitApi(api(siteId).getOrders(params), siteId).body();
    }

    public PageResponse<CommerceOrder> searchCustomerOrders(String siteId, String customerId, RangePager pager)
            throws SquarespaceAuthException {
        Map<String, String> params = buildPageParams(pager);
        // Unlike getOrders, no fulfillmentStatus is sent, only the customer filter.
        params.put("customerId", customerId);
        return client.hitApi(api(siteId).getOrders(params), siteId).body();
    }

    /**
     * One order of any status, to tell an empty store from one with orders.
     */
    public PageResponse<CommerceOrder> fetchSingleOrder(String siteId) throws SquarespaceAuthException {
        // No pager here, so no sort, direction, cursor or status filter is sent and the server's
        // defaults decide which order comes back.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(SINGLE_ITEM_LIMIT));
        return client.hitApi(api(siteId).getOrders(params), siteId).body();
    }

    public CommerceOrder getOrder(String siteId, String orderId) throws SquarespaceAuthException {
        return client.hitApi(api(siteId).getOrder(orderId), siteId).body();
    }

    public String getOrderHtml(String siteId, String orderId) throws SquarespaceAuthException {
        return client.hitApi(api(siteId).getOrderHtml(orderId), siteId).body();
    }

    /**
     * Returns the order's notes after the new one was added.
     */
    public List<CommerceOrderNote> addNote(String siteId, String orderId, String note) throws SquarespaceAuthException {
        Map<String, String> noteMap = new HashMap<>();
        // The note text goes under the single key content.
        noteMap.put("content", note);
        return client.hitApi(api(siteId).addNote(orderId, noteMap), siteId).body();
    }

    public void deleteNote(String siteId, String orderId, String noteId) throws SquarespaceAuthException {
        // The response is discarded, so success only means hitApi returned without throwing.
        client.hitApi(api(siteId).deleteNote(orderId, noteId), siteId);
    }

    public CommerceOrder cancelOrder(String siteId, String orderId, boolean restockInventory)
            throws SquarespaceAuthException {
        // The restockInventory flag travels in the request body together with the cancel.
        Call<CommerceOrder> call = api(siteId).cancelOrder(orderId, new OrderApi.CancelOrderRequest(restockInventory));
        return client.hitApi(call, siteId).body();
    }

    public CommerceOrder refundOrder(String siteId, String orderId, String currencyCode, String decimalValue)
            throws SquarespaceAuthException {
        // The currency code and decimal string pass through unchanged, with no conversion to minor
        // units here.
        OrderApi.RefundRequest request = new OrderApi.RefundRequest(new OrderApi.Amount(currencyCode, decimalValue));
        return client.hitApi(api(siteId).refundOrder(orderId, request), siteId).body();
    }

    public SuccessResponse completeOrders(String siteId, List<OrderFulfillmentDetails> fulfillments)
            throws SquarespaceAuthException {
        // All fulfillments go in one request, so several orders are completed by a single call.
        Call<SuccessResponse> call = api(siteId).completeOrders(new OrderApi.CompleteOrderRequest(fulfillments));
        return client.hitApi(call, siteId).body();
    }

    public SuccessResponse markOrdersPending(String siteId, List<String> orderIds) throws SquarespaceAuthException {
        // Also batched: every id in the list is sent in one request.
        Call<SuccessResponse> call = api(siteId).markOrdersPending(new OrderApi.MarkPendingRequest(orderIds));
        return client.hitApi(call, siteId).body();
    }

    public void sendOrderConfirmation(String siteId, String orderId, String email, String message)
            throws SquarespaceAuthException {
        // The four notify methods build the same NotifyCustomerRequest from email and message and
        // differ only in the OrderApi call, so a change to that request shape affects all four.
        client.hitApi(api(siteId).sendOrderConfirmation(orderId, new OrderApi.NotifyCustomerRequest(email, message)), siteId);
    }

    public void sendOrderShipped(String siteId, String orderId, String email, String message)
            throws SquarespaceAuthException {
        client.hitApi(api(siteId).sendOrderShipped(orderId, new OrderApi.NotifyCustomerRequest(email, message)), siteId);
    }

    public void sendDigitalGoodsDelivery(String siteId, String orderId, String email, String message)
            throws SquarespaceAuthException {
        client.hitApi(api(siteId).sendDigitalGoodsDelivery(orderId, new OrderApi.NotifyCustomerRequest(email, message)), siteId);
    }

    public void sendCustomEmail(String siteId, String orderId, String email, String message)
            throws SquarespaceAuthException {
        client.hitApi(api(siteId).sendCustom(orderId, new OrderApi.NotifyCustomerRequest(email, message)), siteId);
    }

    private OrderApi api(String siteId) {
        // Looked up on every call rather than cached here, so the client decides whether each
        // site's OrderApi is reused.
        return client.getApi(siteId, OrderApi.class);
    }

    /**
     * Page size, sort and cursor of the pager. A first page has no start and sends none.
     */
    private Map<String, String> buildPageParams(RangePager pager) {
        // A new map on each call, left mutable so callers can add their filter keys.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pager.getPageSize()));
        // Without a sort field this key is left out, but the direction is always sent.
        if (pager.getSortField() != null) {
            params.put("sortField", pager.getSortField().getName());
        }
        params.put("sortDirection", pager.isAscending() ? "asc" : "desc");
        // Example: a pager with page size 20, descending, no sort field and no start yields only
        // pageSize=20 and sortDirection=desc.
        if (pager.getStart() != null) {
            params.put("nextPageStart", pager.getStart());
        }
        return params;
    }
}
