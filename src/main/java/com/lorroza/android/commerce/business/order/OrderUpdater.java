/*
 * Each public method wraps the work in a deferred Completable or Single, so nothing happens until
 * subscription. Each internal method then makes one remote call for the site returned by
 * getSiteIdentifier. It ends in finishUpdate, which fills image URLs, sets the status and saves
 * the order locally. The remote call comes first, so if it throws, the local save is skipped and
 * the stored order keeps its old status.
 */
package com.lorroza.android.commerce.business.order;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.external.api.OrderFulfillmentDetails;
import com.lorroza.android.commerce.external.api.ShippingCarrier;
import com.lorroza.android.commerce.external.api.order.OrderApiClient;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.model.order.Status;
import com.lorroza.android.commerce.util.OrderUtils;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Handles issuing updates to orders.
 */
@Singleton
public class OrderUpdater {

  private static final Logger LOG = new Logger(OrderUpdater.class);
  private final OrderCrudder orderCrudder;
  private final OrderApiClient client;
  private final OrderRepository orderRepository;

  /**
   * Read on every update through getSiteIdentifier, so replacing it changes the site used by later
   * calls.
   */
  AuthStore authStore;

  @Inject
  public OrderUpdater(AuthStore authStore, OrderCrudder orderCrudder, OrderApiClient client,
                      OrderRepository orderRepository) {
    this.authStore = authStore;
    this.orderCrudder = orderCrudder;
    this.client = client;
    this.orderRepository = orderRepository;
  }

  public Completable markOrderComplete(Order order, boolean sendEmail, String trackingNumber,
                                       ShippingCarrier carrier, String customCarrierName) {
    // fromCallable defers the work; the internal method returns null only because Callable needs a
    // value, which Completable discards.
    return Completable.fromCallable(() -> markOrderCompleteInternal(order, sendEmail, trackingNumber, carrier, customCarrierName));
  }

  Void markOrderCompleteInternal(Order order, boolean sendEmail, String trackingNumber, ShippingCarrier carrier, String customCarrierName) throws SquarespaceAuthException {
    LOG.debug("Marking order complete: " + order);
    // Builds fulfillment details from the email flag, the tracking number and the carrier, and
    // sends them as a one-element batch.
    List<OrderFulfillmentDetails> completionDetails = OrderUtils.buildOrderFulfillmentDetails(
            order, sendEmail, trackingNumber, carrier, customCarrierName);
    client.completeOrders(getSiteIdentifier(), completionDetails);
    finishUpdate(order, Status.COMPLETED);
    return null;
  }

  public Completable markOrderPending(Order order) {
    return Completable.fromCallable(() -> markOrderPendingInternal(order));
  }

  Void markOrderPendingInternal(Order order) throws SquarespaceAuthException {
    LOG.debug("Marking order pending: " + order);
    client.markOrdersPending(getSiteIdentifier(), Collections.singletonList(order.getId()));
    finishUpdate(order, Status.PENDING);
    return null;
  }

  public Single<Order> cancelOrder(Order order, boolean restock) {
    return Single.fromCallable(() -> cancelOrderInternal(order, restock));
  }

  Order cancelOrderInternal(Order order, boolean restock) throws SquarespaceAuthException {
    LOG.debug("Cancelling order: " + order);
    // The API response is converted with the caller's pagination type, so the saved row stays in
    // the same browse or search listing.
    Order saved = OrderConverter.fromCommerce(client.cancelOrder(getSiteIdentifier(), order.getId(), restock), order.getPaginationType());
    finishUpdate(saved, Status.CANCELLED);
    return saved;
  }

  public Single<Order> refundOrder(Order order, String currencyCode, String decimalAmount) {
    return Single.fromCallable(() -> refundOrderInternal(order, currencyCode, decimalAmount));
  }

  private Order refundOrderInternal(Order order, String currencyCode, String decimalAmount) throws Exception {
    LOG.debug("Refunding order: " + order);
    // The decimal string is reformatted for the US locale before it is sent.
    String formattedAmount = OrderUtils.formatToUSLocale(decimalAmount);
    Order saved = OrderConverter.fromCommerce(client.refundOrder(getSiteIdentifier(), order.getId(), currencyCode, formattedAmount),
            order.getPaginationType());
    // The status comes from the order passed in, not from the refund response, so a refund leaves
    // the local status unchanged.
    finishUpdate(saved, order.getStatus());
    return saved;
  }

  private void finishUpdate(Order order, Status status) throws SquarespaceAuthException {
    // Image URLs are filled before the status is set and the order saved, so the saved row carries
    // both.
    orderRepository.populateImageUrls(getSiteIdentifier(), Collections.singletonList(order));
    order.setStatus(status);
    orderCrudder.save(Collections.singletonList(order));
  }

  private String getSiteIdentifier() {
    String identifier = authStore.getCommerceIdentifier();
    // A stored commerce identifier takes precedence; only when it is null does the current auth
    // id's identifier apply.
    return (identifier != null) ? identifier : authStore.getCurrentAuthId().getIdentifier();
  }
}
