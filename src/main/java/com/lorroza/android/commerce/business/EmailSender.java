package com.lorroza.android.commerce.business;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.external.api.order.OrderApiClient;
import com.lorroza.android.commons.util.Logger;

import io.reactivex.Completable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Each send defers its request until subscription and reads the current auth identifier at that
 * moment. The account signed in at subscription is used, not the one signed in when the
 * Completable was created.
 */
@Singleton
public class EmailSender {

    private static final Logger LOG = new Logger(EmailSender.class);

    private final OrderApiClient orderApiClient;
    private final AuthStore authStore;

    @Inject
    public EmailSender(OrderApiClient orderApiClient,
                       AuthStore authStore) {
        this.orderApiClient = orderApiClient;
        this.authStore = authStore;
    }

    /**
     * Send the order confirmation email to the customer.
     *
     * @param orderId        the order id
     * @param receiptEmailId the email address for receipt email to be sent
     * @return {@link Completable}
     */
    public Completable sendOrderConfirmed(String orderId, String receiptEmailId) {
        // The last argument carries the text in sendCustomMessage. It is null here, as it is for
        // the shipped and digital-goods sends.
        return Completable.fromAction(() -> orderApiClient
                .sendOrderConfirmation(authStore.getCurrentAuthId().getIdentifier(), orderId, receiptEmailId, null));
    }

    /**
     * Send an email to the customer to notify them we have shipped their order.
     *
     * @param orderId        the order id
     * @param receiptEmailId the email address to which the email should be sent
     * @return {@link Completable}
     */
    public Completable sendOrderShipped(String orderId, String receiptEmailId) {
        return Completable.fromAction(() -> orderApiClient
                .sendOrderShipped(authStore.getCurrentAuthId().getIdentifier(), orderId, receiptEmailId, null));
    }

    /**
     * Send the digital goods delivery email to the customer again.
     *
     * @param orderId        the order id
     * @param receiptEmailId the email address to which the email should be sent
     * @return {@link Completable}
     */
    public Completable resendDigitalGoods(String orderId, String receiptEmailId) {
        return Completable.fromAction(() -> orderApiClient
                .sendDigitalGoodsDelivery(authStore.getCurrentAuthId().getIdentifier(), orderId, receiptEmailId, null));
    }

    /**
     * Send an email to the customer with a custom message
     *
     * @param orderId        the order id
     * @param receiptEmailId the email address to which the email should be sent
     * @param message        the custom email message
     * @return {@link Completable}
     */
    public Completable sendCustomMessage(String orderId, String receiptEmailId, String message) {
        // This is the only send that passes caller text in the final argument.
        return Completable.fromAction(() -> orderApiClient
                .sendCustomEmail(authStore.getCurrentAuthId().getIdentifier(), orderId, receiptEmailId, message));
    }
}
