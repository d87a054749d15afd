/*
 * Retrofit interface for the order endpoints under BASE_PATH. Each method only builds a Call, and
 * nothing is sent until the caller executes it. The nested request classes are the JSON bodies,
 * and their final fields are the payload. Reads return CommerceOrder data. Batch updates return
 * SuccessResponse. Notification and note-delete calls return Void, so only the HTTP status carries
 * the outcome.
 */
package com.lorroza.android.commerce.external.api.order;

import com.lorroza.android.commerce.external.api.OrderFulfillmentDetails;
import com.lorroza.android.commerce.external.api.model.order.CommerceOrder;
import com.lorroza.android.commerce.external.api.model.order.CommerceOrderInvoice;
import com.lorroza.android.commerce.external.api.model.order.CommerceOrderNote;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.model.PageResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OrderApi {
    public static final String BASE_PATH = "/api/2/commerce";

    /**
     * Each map entry becomes one query parameter. This lets a caller pass paging or filter options
     * without changing this signature.
     */
    @GET(BASE_PATH + "/orders")
    Call<PageResponse<CommerceOrder>> getOrders(@QueryMap Map<String, String> options) throws SquarespaceAuthException;

    @GET(BASE_PATH + "/orders/{orderId}")
    Call<CommerceOrder> getOrder(@Path("orderId") String orderId) throws SquarespaceAuthException;

    /**
     * Takes a single "orders" query value rather than a list. A caller wanting several orders must
     * encode them into that one string.
     */
    @GET(BASE_PATH + "/orders/print")
    Call<String> getOrderHtml(@Query("orders") String orders) throws SquarespaceAuthException;

    @GET(BASE_PATH + "/orders/{orderId}/receipt")
    Call<CommerceOrderInvoice> getOrderReceiptHtml(@Path("orderId") String orderId) throws SquarespaceAuthException;

    /**
     * The map is sent as the note body as given. The response is the order's note list, not only
     * the added note.
     */
    @POST(BASE_PATH + "/orders/{id}/notes")
    Call<List<CommerceOrderNote>> addNote(@Path("id") String id, @Body Map<String, String> noteMap) throws SquarespaceAuthException;

    @DELETE(BASE_PATH + "/orders/{orderId}/notes/{noteId}")
    Call<Void> deleteNote(@Path("orderId") String orderId, @Path("noteId") String noteId) throws SquarespaceAuthException;

    /**
     * The explicit JSON content type applies only to this call and refundOrder. The other POSTs
     * rely on whatever type the converter sets.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST(BASE_PATH + "/orders/{orderId}/cancel")
    Call<CommerceOrder> cancelOrder(@Path("orderId") String orderId, @Body  CancelOrderRequest request) throws SquarespaceAuthException;

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST(BASE_PATH + "/orders/{orderId}/refund")
    Call<CommerceOrder> refundOrder(@Path("orderId") String orderId, @Body RefundRequest request) throws SquarespaceAuthException;

    /**
     * Fulfils several orders in one request, one OrderFulfillmentDetails per order. The
     * SuccessResponse flag reports the batch result.
     */
    @POST(BASE_PATH + "/orders/fulfilled")
    Call<SuccessResponse> completeOrders(@Body CompleteOrderRequest request) throws SquarespaceAuthException;

    /**
     * Takes order ids in MarkPendingRequest.orders and marks them all pending in one request.
     */
    @POST(BASE_PATH + "/orders/pending")
    Call<SuccessResponse> markOrdersPending(@Body MarkPendingRequest request) throws SquarespaceAuthException;

    /**
     * The four notification endpoints differ only in their path suffix and share
     * NotifyCustomerRequest as the body.
     */
    @POST(BASE_PATH + "/orders/{id}/notification/shipped")
    Call<Void> sendOrderShipped(@Path("id") String id, @Body NotifyCustomerRequest request) throws SquarespaceAuthException;

    @POST(BASE_PATH + "/orders/{id}/notification/confirmation")
    Call<Void> sendOrderConfirmation(@Path("id") String id, @Body NotifyCustomerRequest request) throws SquarespaceAuthException;

    @POST(BASE_PATH + "/orders/{id}/notification/digital-goods")
    Call<Void> sendDigitalGoodsDelivery(@Path("id") String id, @Body NotifyCustomerRequest request) throws SquarespaceAuthException;

    @POST(BASE_PATH + "/orders/{id}/notification/custom")
    Call<Void> sendCustom(@Path("id") String id, @Body NotifyCustomerRequest request) throws SquarespaceAuthException;

    class CompleteOrderRequest {
        final List<OrderFulfillmentDetails> fulfillments;

        public CompleteOrderRequest(List<OrderFulfillmentDetails> fulfillments) {
            this.fulfillments = fulfillments;
        }
    }

    class MarkPendingRequest {
        final List<String> orders;

        public MarkPendingRequest(List<String> orders) {
            this.orders = orders;
        }
    }

    /**
     * restockInventory tells the cancel endpoint whether to return the order's items to stock.
     */
    class CancelOrderRequest {
        final boolean restockInventory;

        public CancelOrderRequest(boolean restockInventory) {
            this.restockInventory = restockInventory;
        }
    }

    class NotifyCustomerRequest {
        final String email;
        final String message;

        /**
         * The constructor is package-private, so only code in this package can build a
         * notification request.
         */
        NotifyCustomerRequest(String email, String message) {
            this.email = email;
            this.message = message;
        }
    }

    class RefundRequest {
        final Amount amount;

        public RefundRequest(Amount amount) {
            this.amount = amount;
        }
    }

    /**
     * decimalValue is a string, so the refund amount travels as exact decimal text instead of a
     * binary floating-point number.
     */
    class Amount {
        final String currencyCode;
        final String decimalValue;

        public Amount(String currencyCode, String decimalValue) {
            this.currencyCode = currencyCode;
            this.decimalValue = decimalValue;
        }
    }
}
