/*
 * Collects TrackerObjectIdentifier constants as properties of a Kotlin singleton, each wrapping
 * one fixed lowercase, hyphenated string and created once on first access. It also maps a Product
 * to the identifier for its kind through one function. Related constants share a name prefix, such
 * as ERROR_CHECKOUT_ or SETTINGS_, but the wrapped string does not always repeat that prefix, so
 * the string sent and the property name can differ.
 */
package com.lorroza.android.commerce.pos.tracking

import com.lorroza.android.commerce.tracking.TrackerObjectIdentifier
import com.lorroza.android.products.model.DigitalProduct
import com.lorroza.android.products.model.GiftCardProduct
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ServiceProduct

object PosObjectIdentifier {
    /**
     * PHYSICAL through GIFTCARD are the four values fromProduct returns, one for each product
     * subtype it checks.
     */
    val PHYSICAL = TrackerObjectIdentifier("physical")
    val DIGITAL = TrackerObjectIdentifier("digital")
    val SERVICE = TrackerObjectIdentifier("service")
    val GIFTCARD = TrackerObjectIdentifier("giftcard")
    val CUSTOM = TrackerObjectIdentifier("custom")
    val PAYWALL = TrackerObjectIdentifier("paywall")
    val FIXED_AMOUNT = TrackerObjectIdentifier("fixed-amount")
    val PERCENT = TrackerObjectIdentifier("percent")
    val EXISTING = TrackerObjectIdentifier("existing")
    val AUTHORIZE = TrackerObjectIdentifier("authorize")
    val PROCESSING = TrackerObjectIdentifier("processing")
    val RECEIPT = TrackerObjectIdentifier("receipt")
    val NEWSLETTER_SIGNUP = TrackerObjectIdentifier("newsletter-signup")
    /**
     * The ERROR_CHECKOUT_ constants wrap strings with no error or checkout part, so
     * ERROR_CHECKOUT_DEFAULT carries just "default", unlike the ERROR_ group below.
     */
    val ERROR_CHECKOUT_DEFAULT = TrackerObjectIdentifier("default")
    val ERROR_CHECKOUT_LINE_ITEM = TrackerObjectIdentifier("line-item")
    val ERROR_CHECKOUT_PRODUCT_SOLD_OUT = TrackerObjectIdentifier("product-sold-out")
    val ERROR_CHECKOUT_CART_ITEM_CONSTRAINT = TrackerObjectIdentifier("cart-item-constraint")
    val ERROR_CHECKOUT_PAYMENT_DECLINED = TrackerObjectIdentifier("payment-declined")
    val ERROR_CHECKOUT_PROCESSING_UNAVAILABLE = TrackerObjectIdentifier("processing-unavailable")
    val ERROR_CHECKOUT_COMMERCE_DISABLED = TrackerObjectIdentifier("commerce-disabled")
    /**
     * The two Square checkout constants shorten their names in the string, giving "square-failed"
     * and "square-network" with no "checkout" in them.
     */
    val ERROR_CHECKOUT_SQUARE_CHECKOUT_FAILED = TrackerObjectIdentifier("square-failed")
    val ERROR_CHECKOUT_SQUARE_NETWORK = TrackerObjectIdentifier("square-network")
    /**
     * These ERROR_ constants keep the "error-" prefix in the wrapped string, for example
     * ERROR_OFFLINE carries "error-offline".
     */
    val ERROR_INITIAL_LOAD = TrackerObjectIdentifier("error-initial-load")
    val ERROR_LOCATION_SEARCH = TrackerObjectIdentifier("error-location-search")
    val ERROR_DEFAULT = TrackerObjectIdentifier("error-default")
    val ERROR_OFFLINE = TrackerObjectIdentifier("error-offline")
    val ERROR_TEST_MODE = TrackerObjectIdentifier("error-test-mode")
    val ERROR_PERMISSIONS = TrackerObjectIdentifier("error-permissions")
    val ERROR_PAYMENT_SETTINGS_CONFIGURATION = TrackerObjectIdentifier("error-payment-settings-configuration")
    val ERROR_SQUARE_CONFIGURATION = TrackerObjectIdentifier("error-square-configuration")
    val ERROR_CART_LINE_ITEM = TrackerObjectIdentifier("error-cart-line-item")
    val SHOW_SOLD_OUT = TrackerObjectIdentifier("show-sold-out")
    val SHOW_STOCK = TrackerObjectIdentifier("show-stock")
    val SETTINGS_NEWSLETTER = TrackerObjectIdentifier("settings-newsletter")
    val SETTINGS_NEWSLETTER_SELECT = TrackerObjectIdentifier("settings-newsletter-select")
    val SETTINGS_NEWSLETTER_CREATE = TrackerObjectIdentifier("settings-newsletter-create")
    val SETTINGS_TAXES = TrackerObjectIdentifier("settings-taxes")
    val SETTINGS_TAXES_LOCATION = TrackerObjectIdentifier("settings-taxes-location")
    val SETTINGS_SQUARE = TrackerObjectIdentifier("settings-square")
    val SETTINGS_SQUARE_LOCATION = TrackerObjectIdentifier("settings-square-location")
    val SETTINGS_SQUARE_READER = TrackerObjectIdentifier("settings-square-reader")
    val INITIATE = TrackerObjectIdentifier("initiate")
    val SUCCESS = TrackerObjectIdentifier("success")
    val UNKNOWN = TrackerObjectIdentifier("unknown")
    val WELCOME = TrackerObjectIdentifier("welcome")
    val PERMISSIONS = TrackerObjectIdentifier("permissions")
    val SQUARE_ACCOUNT = TrackerObjectIdentifier("square-account")
    val SQUARE_LOCATION = TrackerObjectIdentifier("square-location")
    val SQUARE_READER = TrackerObjectIdentifier("square-reader")
    val COMPLETE = TrackerObjectIdentifier("complete")

    /**
     * The when is an expression with no else branch, so it compiles only while PhysicalProduct,
     * DigitalProduct, ServiceProduct and GiftCardProduct cover every Product subtype; adding
     * another subtype makes this function fail to build until it gets a branch. For example, a
     * ServiceProduct passes the third is-check and returns SERVICE, which wraps "service".
     */
    fun fromProduct(product: Product): TrackerObjectIdentifier {
        return when (product) {
            is PhysicalProduct -> PHYSICAL
            is DigitalProduct -> DIGITAL
            is ServiceProduct -> SERVICE
            is GiftCardProduct -> GIFTCARD
        }
    }
}
