/*
 * Supplies the string values that OrderEventLogger places in each event field, grouped by the
 * field they fill. All are const val, so Kotlin inlines the text at each use site, and changing
 * one alters what every caller reports. Values are lowercase and hyphenated.
 */
package com.lorroza.android.commerce.tracking

class ProductEvents {
  /**
   * The only area here; every OrderEventLogger event uses it.
   */
  object ProductArea {
    const val COMMERCE = "commerce"
  }

  /**
   * Page names; COMMERCE has the same text as ProductArea.COMMERCE.
   */
  object ProductPage {
    const val COMMERCE = "commerce"
    const val ORDER_LIST = "order-list"
    const val ORDER_FULFILLMENT = "order-fulfillment"
    const val ORDER_DETAIL = "order-detail"
    const val INTERNAL_NOTES = "internal-notes"
    const val SELL_MENU = "sell-menu"
    const val SHIPPING_LABEL = "shipping-label"
  }

  /**
   * Values for the action field of events.
   */
  object Action {
    const val VIEW = "view"
    const val ADD = "add"
    const val TAP = "tap"
    const val COPY = "copy"
    const val CHANGE = "change"
    const val SCAN = "scan"
    const val EDIT = "edit"
    const val SEARCH = "search"
    const val CANCEL = "cancel"
  }

  /**
   * Holds on/off for toMode and the sort words "newest" and "oldest"; pending, cancelled and
   * fulfilled repeat the text in ObjectIdentifier.
   */
  object Mode {
    const val ON = "on"
    const val OFF = "off"
    const val PENDING = "pending"
    const val CANCELLED = "cancelled"
    const val FULFILLED = "fulfilled"
    const val NEWEST = "newest"
    const val OLDEST = "oldest"
  }

  /**
   * Channel and sell-menu content types; POS is "point-of-sale", not "pos" as in the
   * TrackerProductArea values.
   */
  object ContentType {
    const val THIRD_PARTY = "third-party"
    const val POS = "point-of-sale"
    const val ONLINE = "online"
    const val DISCOUNT = "discount"
    const val PRODUCT = "product"
  }

  /**
   * Identifiers for tapped or copied targets; PENDING, CANCELLED and FULFILLED here are also what
   * toStatus returns for mode.
   */
  object ObjectIdentifier {
    const val ISSUE_REFUND = "issue-refund"
    const val PRINT_INVOICE = "print-invoice"
    const val GIFT_CARD_EMAIL = "gift-card-email"
    const val ACTIVITY = "activity"
    const val ORDER_ITEMS = "order-items"
    const val TRACKING_NUMBER = "tracking-number"
    const val PHONE_NUMBER = "phone-number"
    const val INTERNAL_NOTES = "internal-notes"
    const val CANCELLED = "cancelled"
    const val PENDING = "pending"
    const val FULFILLED = "fulfilled"
    const val ORDERS = "orders"
    const val INVENTORY = "inventory"
    const val CARRIER = "carrier"
    const val MESSAGE = "message"
    const val PAYMENT = "payment"
    const val EMAIL = "email"
    const val SHIPPING_ADDRESS = "shipping-address"
    const val BILLING_ADDRESS = "billing-address"
    const val RESEND_ORDER_CONFIRMATION_EMAIL = "resend-order-confirmation-email"
    const val RESEND_ORDER_FULFILLED_EMAIL = "resend-order-fulfilled-email"
    const val PRINT_SHIPPING_LABEL = "print-shipping-label"
    const val SHIPPING_LABEL = "shipping-label"
    const val SCAN_BARCODE = "scan-barcode"
    const val PRINT_LABEL = "print-label"
    const val CANCEL_PRINT_LABEL = "cancel-print-label"
    const val ADDRESS = "address"
  }

  /**
   * Object types; SHIPPING_LABEL shares "shipping-label" with ProductPage.SHIPPING_LABEL and
   * ObjectIdentifier.SHIPPING_LABEL.
   */
  object ObjectType {
    const val SCREEN = "screen"
    const val ITEM = "item"
    const val ORDER_STATUS = "order-status"
    const val NOTE = "note"
    const val BARCODE = "barcode"
    const val FULFILLMENT_ITEM = "fulfillment-item"
    const val STORE = "store"
    const val ORDER_SETTING = "order-setting"
    const val SELL_MENU_ITEM = "sell-menu-item"
    const val ORDER_SORT = "order-sort"
    const val PURCHASE_SHIPPING_LABEL = "purchase-shipping-label"
    const val SHIPPING_LABEL = "shipping-label"
    const val SHIPPING_LABEL_ITEM = "shipping-label-item"
  }
}
