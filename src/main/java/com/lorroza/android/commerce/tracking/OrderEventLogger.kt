/*
 * Turns commerce-order screen views and user actions into analytics events, with one call per
 * method to the injected ProductEventTracker's trackView or trackInteract. Each method fills in
 * fixed strings from ProductEvents (the area is always "commerce", plus a page, object type and
 * action). It converts app enums to strings with the toContentType, toStatus and toMode extensions
 * from OrderEventLoggerKt or with a local when. The class keeps no state beyond the tracker, so
 * its methods can be called in any order and each call produces one event. Every view event uses
 * the "screen" object type.
 */
package com.lorroza.android.commerce.tracking

import com.lorroza.android.commerce.model.order.ChannelType
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.tracking.product.ProductEventTracker
import javax.inject.Inject

/**
 * Built by injection; ProductEventLogger.order() hands out the instance it was given.
 */
class OrderEventLogger @Inject constructor(private val tracker: ProductEventTracker) {

  /**
   * Reports the order list screen; the list's status becomes mode, so Status.COMPLETED is sent as
   * "fulfilled".
   */
  fun onListView(status: Status) {
    tracker.trackView(
        objectType = ProductEvents.ObjectType.SCREEN,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.ORDER_LIST,
        mode = status.toStatus()
    )
  }

  /**
   * Detail screen view: the order's channel goes out as contentType (ONLINE is sent as "online")
   * and its status as mode.
   */
  fun onDetailView(contentType: ChannelType, mode: Status) {
    tracker.trackView(
        objectType = ProductEvents.ObjectType.SCREEN,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.ORDER_DETAIL,
        contentType = contentType.toContentType(),
        mode = mode.toStatus()
    )
  }

  /**
   * Sends only object type, area and page; no channel, status or order id is attached to the sell
   * menu view.
   */
  fun onSellSheetView() {
    tracker.trackView(
        objectType = ProductEvents.ObjectType.SCREEN,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.SELL_MENU
    )
  }

  /**
   * The order id is passed unchanged as objectId and the channel as contentType; no status or mode
   * is attached.
   */
  fun onFulfillmentView(orderId: String, contentType: ChannelType) {
    tracker.trackView(
        objectType = ProductEvents.ObjectType.SCREEN,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.ORDER_FULFILLMENT,
        contentType = contentType.toContentType(),
        objectId = orderId
    )
  }

  fun onFulfillmentItemTapped(
      orderId: String,
      channelType: ChannelType,
      fulfillOrderTapTarget: FulfillOrderTapTarget
  ) {
    // Maps each tap target to the identifier of the same name; this when has no else, so a new
    // FulfillOrderTapTarget entry needs a branch here before it compiles.
    val objectIdentifier = when (fulfillOrderTapTarget) {
      FulfillOrderTapTarget.CARRIER -> ProductEvents.ObjectIdentifier.CARRIER
      FulfillOrderTapTarget.SCAN_BARCODE -> ProductEvents.ObjectIdentifier.SCAN_BARCODE
      FulfillOrderTapTarget.TRACKING_NUMBER -> ProductEvents.ObjectIdentifier.TRACKING_NUMBER
    }

    // Records a tap on the fulfillment screen, tying the chosen target to the order through
    // objectId.
    tracker.trackInteract(
        objectType = ProductEvents.ObjectType.FULFILLMENT_ITEM,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.ORDER_FULFILLMENT,
        contentType = channelType.toContentType(),
        objectIdentifier = objectIdentifier,
        action = ProductEvents.Action.TAP,
        objectId = orderId
    )
  }

  /**
   * Logs the email-setting edit; send becomes mode via toMode, so true is sent as "on" and false
   * as "off".
   */
  fun onFulfillmentSettingEmailTweaked(orderId: String, channelType: ChannelType, send: Boolean) {
    tracker.trackInteract(
        objectType = ProductEvents.ObjectType.ORDER_SETTING,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.ORDER_FULFILLMENT,
        contentType = channelType.toContentType(),
        objectIdentifier = ProductEvents.ObjectIdentifier.EMAIL,
        action = ProductEvents.Action.EDIT,
        objectId = orderId,
        mode = send.toMode()
    )
  }

  /**
   * The scan event carries no objectIdentifier; only the order id and channel are attached to it.
   */
  fun onBarcodeScanned(orderId: String, channelType: ChannelType) {
    tracker.trackInteract(
        objectType = ProductEvents.ObjectType.BARCODE,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.ORDER_FULFILLMENT,
        contentType = channelType.toContentType(),
        action = ProductEvents.Action.SCAN,
        objectId = orderId
    )
  }

  /**
   * Shipping label screen view; status goes out as mode and the order id as objectId, with no
   * channel.
   */
  fun onShippingLabelsView(orderId: String, status: Status) {
    tracker.trackView(
        objectType = ProductEvents.ObjectType.SCREEN,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.SHIPPING_LABEL,
        mode = status.toStatus(),
        objectId = orderId
    )
  }

  /**
   * Sort direction becomes objectIdentifier: ascending is sent as "oldest", descending as
   * "newest"; the current status is mode.
   */
  fun onSortOrderChanged(status: Status, isAscending: Boolean) {
    tracker.trackInteract(
        objectType = ProductEvents.ObjectType.ORDER_SORT,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.ORDER_LIST,
        action = ProductEvents.Action.CHANGE,
        objectIdentifier = if (isAscending) ProductEvents.Mode.OLDEST else ProductEvents.Mode.NEWEST,
        mode = status.toStatus()
    )
  }

  /**
   * collectionId defaults to null and is passed as objectIdentifier as is, so calls without it
   * send a null identifier.
   */
  fun onSellSheetItemClicked(itemType: SellSheetItemType, collectionId: String? = null) {
    // The tapped entry picks the content type; SellSheetItemType.POS shares "point-of-sale" with
    // ChannelType.POS.
    val contentType = when (itemType) {
      SellSheetItemType.DISCOUNT -> ProductEvents.ContentType.DISCOUNT
      SellSheetItemType.PRODUCT -> ProductEvents.ContentType.PRODUCT
      SellSheetItemType.POS -> ProductEvents.ContentType.POS
    }

    tracker.trackInteract(
        objectType = ProductEvents.ObjectType.SELL_MENU_ITEM,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.SELL_MENU,
        contentType = contentType,
        action = ProductEvents.Action.TAP,
        objectIdentifier = collectionId
    )
  }

  fun onSearchClicked(searchTab: SearchTab) {
    // The tab selects the identifier: ORDERS gives "orders", INVENTORY gives "inventory".
    val objectIdentifier = when (searchTab) {
      SearchTab.ORDERS -> ProductEvents.ObjectIdentifier.ORDERS
      SearchTab.INVENTORY -> ProductEvents.ObjectIdentifier.INVENTORY
    }

    // Both productArea and productPage are sent as "commerce", and no order id is attached.
    tracker.trackInteract(
        objectType = ProductEvents.ObjectType.STORE,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductArea.COMMERCE,
        action = ProductEvents.Action.SEARCH,
        objectIdentifier = objectIdentifier
    )
  }

  /**
   * Takes no Status: mode is always the fixed string "pending", the same text toStatus gives for
   * Status.PENDING.
   */
  fun onPurchaseShippingLabelClicked(orderId: String) {
    tracker.trackInteract(
        objectType = ProductEvents.ObjectType.PURCHASE_SHIPPING_LABEL,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.SHIPPING_LABEL,
        action = ProductEvents.Action.TAP,
        mode = ProductEvents.ObjectIdentifier.PENDING,
        objectId = orderId
    )
  }

  fun onShippingLabelItemClicked(
      orderId: String,
      status: Status,
      tapType: ShippingLabelTapType
  ) {
    // Each label tap type maps to the identifier of the same name; a new ShippingLabelTapType
    // entry needs a branch here.
    val objectIdentifier = when (tapType) {
      ShippingLabelTapType.ADDRESS -> ProductEvents.ObjectIdentifier.ADDRESS
      ShippingLabelTapType.TRACKING_NUMBER -> ProductEvents.ObjectIdentifier.TRACKING_NUMBER
      ShippingLabelTapType.PRINT_LABEL -> ProductEvents.ObjectIdentifier.PRINT_LABEL
      ShippingLabelTapType.CANCEL_PRINT_LABEL -> ProductEvents.ObjectIdentifier.CANCEL_PRINT_LABEL
    }

    // Sends the tapped element with the order's status as mode and its id as objectId.
    tracker.trackInteract(
        objectType = ProductEvents.ObjectType.SHIPPING_LABEL_ITEM,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.SHIPPING_LABEL,
        objectIdentifier = objectIdentifier,
        action = ProductEvents.Action.TAP,
        mode = status.toStatus(),
        objectId = orderId
    )
  }

  /**
   * Cancel action on the shipping label itself (object type "shipping-label", not the item type
   * used by label taps), with status as mode.
   */
  fun onShippingLabelCancelConfirmed(orderId: String, status: Status) {
    tracker.trackInteract(
        objectType = ProductEvents.ObjectType.SHIPPING_LABEL,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.SHIPPING_LABEL,
        action = ProductEvents.Action.CANCEL,
        mode = status.toStatus(),
        objectId = orderId
    )
  }

  /**
   * New status becomes objectIdentifier and old status mode: PENDING to COMPLETED sends identifier
   * "fulfilled", mode "pending". No order id is sent; onOrderStatusChanged sends the same event
   * with objectId.
   */
  fun onStatusChanged(contentType: ChannelType, newStatus: Status, oldStatus: Status) {
    tracker.trackInteract(
        objectType = ProductEvents.ObjectType.ORDER_STATUS,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.ORDER_DETAIL,
        contentType = contentType.toContentType(),
        objectIdentifier = newStatus.toStatus(),
        action = ProductEvents.Action.CHANGE,
        mode = oldStatus.toStatus()
    )
  }

  /**
   * Note added on the internal notes page; channel and status travel as contentType and mode.
   */
  fun onNoteCreated(contentType: ChannelType, mode: Status) {
    tracker.trackInteract(
        objectType = ProductEvents.ObjectType.NOTE,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.INTERNAL_NOTES,
        contentType = contentType.toContentType(),
        action = ProductEvents.Action.ADD,
        mode = mode.toStatus()
    )
  }

  fun onOrderItemTapped(contentType: ChannelType, mode: Status, itemTapTarget: OrderDetailTapTarget) {
    // Each detail tap target maps to the identifier of the same name; the when has no else, so a
    // new OrderDetailTapTarget entry needs a branch here.
    val objectIdentifier = when (itemTapTarget) {
      OrderDetailTapTarget.RESEND_ORDER_FULFILLED_EMAIL -> ProductEvents.ObjectIdentifier.RESEND_ORDER_FULFILLED_EMAIL
      OrderDetailTapTarget.RESEND_ORDER_CONFIRMATION_EMAIL -> ProductEvents.ObjectIdentifier.RESEND_ORDER_CONFIRMATION_EMAIL
      OrderDetailTapTarget.SHIPPING_ADDRESS -> ProductEvents.ObjectIdentifier.SHIPPING_ADDRESS
      OrderDetailTapTarget.BILLING_ADDRESS -> ProductEvents.ObjectIdentifier.BILLING_ADDRESS
      OrderDetailTapTarget.MESSAGE -> ProductEvents.ObjectIdentifier.MESSAGE
      OrderDetailTapTarget.INTERNAL_NOTES -> ProductEvents.ObjectIdentifier.INTERNAL_NOTES
      OrderDetailTapTarget.TRACKING_NUMBER -> ProductEvents.ObjectIdentifier.TRACKING_NUMBER
      OrderDetailTapTarget.PRINT_SHIPPING_LABEL -> ProductEvents.ObjectIdentifier.PRINT_SHIPPING_LABEL
      OrderDetailTapTarget.PHONE_NUMBER -> ProductEvents.ObjectIdentifier.PHONE_NUMBER
      OrderDetailTapTarget.SHIPPING_LABEL -> ProductEvents.ObjectIdentifier.SHIPPING_LABEL
      OrderDetailTapTarget.ORDER_ITEMS -> ProductEvents.ObjectIdentifier.ORDER_ITEMS
      OrderDetailTapTarget.ISSUE_REFUND -> ProductEvents.ObjectIdentifier.ISSUE_REFUND
      OrderDetailTapTarget.PRINT_INVOICE -> ProductEvents.ObjectIdentifier.PRINT_INVOICE
      OrderDetailTapTarget.PAYMENT -> ProductEvents.ObjectIdentifier.PAYMENT
      OrderDetailTapTarget.ACTIVITY -> ProductEvents.ObjectIdentifier.ACTIVITY
      OrderDetailTapTarget.EMAIL -> ProductEvents.ObjectIdentifier.EMAIL
    }

    // All detail taps share object type "item" and action "tap"; only objectIdentifier tells them
    // apart.
    tracker.trackInteract(
        objectType = ProductEvents.ObjectType.ITEM,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.ORDER_DETAIL,
        contentType = contentType.toContentType(),
        objectIdentifier = objectIdentifier,
        action = ProductEvents.Action.TAP,
        mode = mode.toStatus()
    )
  }

  fun onOrderItemCopied(
      contentType: ChannelType,
      mode: Status,
      copyTarget: OrderItemCopyTarget
  ) {
    // The copy target picks the identifier; BILLING_ADDRESS, SHIPPING_ADDRESS, PHONE_NUMBER and
    // EMAIL reuse the strings of the matching tap targets.
    val objectIdentifier = when (copyTarget) {
      OrderItemCopyTarget.GIFT_CARD_EMAIL -> ProductEvents.ObjectIdentifier.GIFT_CARD_EMAIL
      OrderItemCopyTarget.BILLING_ADDRESS -> ProductEvents.ObjectIdentifier.BILLING_ADDRESS
      OrderItemCopyTarget.SHIPPING_ADDRESS -> ProductEvents.ObjectIdentifier.SHIPPING_ADDRESS
      OrderItemCopyTarget.PHONE_NUMBER -> ProductEvents.ObjectIdentifier.PHONE_NUMBER
      OrderItemCopyTarget.EMAIL -> ProductEvents.ObjectIdentifier.EMAIL
    }

    // Same type and page as onOrderItemTapped; the "copy" action is what separates a copy from a
    // tap on the same field.
    tracker.trackInteract(
        objectType = ProductEvents.ObjectType.ITEM,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.ORDER_DETAIL,
        contentType = contentType.toContentType(),
        objectIdentifier = objectIdentifier,
        action = ProductEvents.Action.COPY,
        mode = mode.toStatus()
    )
  }

  /**
   * Same fields as onStatusChanged plus objectId, so CANCELLED after PENDING gives identifier
   * "cancelled", mode "pending" and the order id.
   */
  fun onOrderStatusChanged(
      orderId: String,
      contentType: ChannelType,
      newStatus: Status,
      previousStatus: Status
  ) {
    tracker.trackInteract(
        objectType = ProductEvents.ObjectType.ORDER_STATUS,
        productArea = ProductEvents.ProductArea.COMMERCE,
        productPage = ProductEvents.ProductPage.ORDER_DETAIL,
        contentType = contentType.toContentType(),
        objectIdentifier = newStatus.toStatus(),
        action = ProductEvents.Action.CHANGE,
        mode = previousStatus.toStatus(),
        objectId = orderId
    )
  }
}
