/*
 * Holds TrackerObjectType constants as properties of a Kotlin singleton, each wrapping one fixed
 * lowercase, hyphenated string and created once on first access, so callers reuse one instance per
 * object type.
 */
package com.lorroza.android.commerce.pos.tracking

import com.lorroza.android.commerce.tracking.TrackerObjectType

object PosObjectType {
    val SCREEN = TrackerObjectType("screen")
    val ONBOARDING = TrackerObjectType("onboarding")
    val CART_ITEM = TrackerObjectType("cart-item")
    val INVENTORY = TrackerObjectType("inventory")
    val CUSTOM_AMOUNT = TrackerObjectType("custom-amount")
    val PRODUCT_VARIANT = TrackerObjectType("product-variant")
    val POINT_OF_SALE = TrackerObjectType("point-of-sale")
    val LAYOUT_TYPE = TrackerObjectType("layout-type")
    val ACCOUNT = TrackerObjectType("account")
    val TAX_LOCATION = TrackerObjectType("tax-location")
    /**
     * SQUARE_LOCATION and RECEIPT wrap the same strings as the like-named PosObjectIdentifier
     * constants, but as a different Kotlin type, so one cannot be passed where the other is
     * expected.
     */
    val SQUARE_LOCATION = TrackerObjectType("square-location")
    val TAX_RATE = TrackerObjectType("tax-rate")
    val TAXES = TrackerObjectType("taxes")
    val NEWSLETTER = TrackerObjectType("newsletter")
    val CART = TrackerObjectType("cart")
    val DISCOUNT = TrackerObjectType("discount")
    val PURCHASE = TrackerObjectType("purchase")
    val RECEIPT = TrackerObjectType("receipt")
    val ERROR = TrackerObjectType("error")
    val INVENTORY_SETTING = TrackerObjectType("inventory-setting")
    val NEWSLETTER_SETTING = TrackerObjectType("newsletter-setting")
}
