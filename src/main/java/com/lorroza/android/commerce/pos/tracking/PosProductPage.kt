/*
 * Defines the page identifiers reported with point-of-sale analytics events. Each constant wraps a
 * kebab-case string in a TrackerProductPage, grouped into general, settings, cart and error
 * screens.
 */
package com.lorroza.android.commerce.pos.tracking

import com.lorroza.android.commerce.tracking.TrackerProductPage

/**
 * Every page string below is distinct, so each screen reports its own identifier.
 */
object PosProductPage {
    val ONBOARDING = TrackerProductPage("onboarding")
    val INVENTORY = TrackerProductPage("inventory")
    val CUSTOM_AMOUNT = TrackerProductPage("custom-amount")
    val VARIANT_SELECTION = TrackerProductPage("variant-selection")

    // Settings Screens
    val SETTINGS = TrackerProductPage("settings")
    val SETTINGS_INVENTORY = TrackerProductPage("settings-inventory")
    val SETTINGS_PAYMENT = TrackerProductPage("settings-payment")
    val SETTINGS_SQUARE = TrackerProductPage("settings-square")
    val SETTINGS_TAXES = TrackerProductPage("settings-taxes")
    val SETTINGS_NEWSLETTER = TrackerProductPage("settings-newsletter")
    val SETTINGS_NEWSLETTER_SELECT = TrackerProductPage("settings-newsletter-select")

    // Cart Screens
    val CART_REVIEW = TrackerProductPage("cart-review")
    val DISCOUNTS = TrackerProductPage("discounts")
    val CHECKOUT = TrackerProductPage("checkout")

    // Error Screens
    val ERROR = TrackerProductPage("error")
    val CHECKOUT_ERROR = TrackerProductPage("checkout-error")
}
