/*
 * Pricing request for a cart; oneTimeDiscount stays null unless an ephemeral percent or amount
 * discount applies.
 */
package com.lorroza.android.commerce.pos.api.cart

data class CartPricingRequest(
    val lineItems: List<CartPricingRequestLineItem>,
    val customSaleItems: List<CartPricingRequestCustomSaleItem>,
    val saleAddress: CartPricingRequestAddress,
    val promoCodes: List<String>,
    val oneTimeDiscount: CartPricingRequestOneTimeDiscount?
)
