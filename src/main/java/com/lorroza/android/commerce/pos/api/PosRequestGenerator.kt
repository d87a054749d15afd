/*
 * Turns point-of-sale state (a cart, a tax address, payment identifiers, emails) into request
 * objects for the commerce API. generateCartPricingRequest is the core: it splits the cart's
 * ordered items into product lines and custom sales, maps the address, and sends the cart's single
 * discount either as a promo code or as a one-time discount. generateSubmitOrderRequest reuses
 * that pricing request and wraps it with a payment token and a fresh random id. The class holds no
 * state, so every output depends only on its arguments, apart from that random id.
 */
package com.lorroza.android.commerce.pos.api

import com.lorroza.android.commerce.common.extensions.java.math.toLongRetainingDigits
import com.lorroza.android.commerce.pos.api.cart.CartPricingRequest
import com.lorroza.android.commerce.pos.api.cart.CartPricingRequestAddress
import com.lorroza.android.commerce.pos.api.cart.CartPricingRequestCustomSaleItem
import com.lorroza.android.commerce.pos.api.cart.CartPricingRequestLineItem
import com.lorroza.android.commerce.pos.api.cart.CartPricingRequestOneTimeDiscount
import com.lorroza.android.commerce.pos.api.cart.CartPricingRequestOneTimeDiscountType
import com.lorroza.android.commerce.pos.api.cart.PaymentToken
import com.lorroza.android.commerce.pos.api.cart.SubmitOrderRequest
import com.lorroza.android.commerce.pos.api.settings.AuthorizationCodeRequest
import com.lorroza.android.commerce.pos.api.settings.PaymentProviderType
import com.lorroza.android.commerce.pos.api.settings.TaxLocation
import com.lorroza.android.commerce.pos.api.settings.TaxRateRequest
import com.lorroza.android.commerce.pos.cart.Cart
import com.lorroza.android.commerce.pos.cart.CartItem
import com.lorroza.android.commerce.pos.discount.Discount
import com.lorroza.android.money.toLegacyMoney
import com.lorroza.android.squarespaceapi.inventory.model.Money

import java.util.UUID

import javax.inject.Inject

class PosRequestGenerator @Inject constructor(
) {

    fun generateCartPricingRequest(cart: Cart, address: TaxLocation) = CartPricingRequest(
        lineItems = getLineItems(cart),
        customSaleItems = getCustomAmountItems(cart),
        saleAddress = getSaleAddress(address),
        promoCodes = getPromoCodes(cart.discount),
        oneTimeDiscount = getOneTimeDiscount(cart.discount)
    )

    /**
     * Walks cart.order so line items keep the cart's order. Each quantity is looked up in
     * cart.products under an equal Product key, and getValue throws if an ordered product has no
     * entry there.
     */
    private fun getLineItems(cart: Cart): List<CartPricingRequestLineItem> = cart.order
        .filterIsInstance<CartItem.Product>()
        .map { (id, sku) ->
            CartPricingRequestLineItem(id, sku, cart.products.getValue(CartItem.Product(id, sku)).toInt())
        }

    /**
     * Uses the same pattern as getLineItems for custom sales. Amount and description come from
     * cart.customSaleItems, getValue throws when the entry is missing, and the cart item id is
     * sent as productId.
     */
    private fun getCustomAmountItems(cart: Cart): List<CartPricingRequestCustomSaleItem> = cart.order
        .filterIsInstance<CartItem.CustomSale>()
        .map { (id) ->
            val (money, description) = cart.customSaleItems.getValue(CartItem.CustomSale(id))
            CartPricingRequestCustomSaleItem(
                money.toLegacyMoney(),
                description,
                id
            )
        }

    /**
     * street1 and street2 become line1 and line2, and the other fields are copied as they are.
     */
    private fun getSaleAddress(address: TaxLocation) = CartPricingRequestAddress(
        city = address.city,
        line1 = address.street1,
        line2 = address.street2,
        region = address.region,
        postalCode = address.postalCode,
        country = address.country
    )

    /**
     * Only an Existing discount yields a code; a null or ephemeral discount gives an empty list.
     */
    private fun getPromoCodes(discount: Discount?): List<String> = when (discount) {
        is Discount.Existing -> listOf(discount.promoCode)
        else -> emptyList()
    }

    /**
     * The cart holds one discount, so a request carries either a promo code or a one-time
     * discount, never both; null and Existing give null here. An amount is converted with
     * toLongRetainingDigits and then narrowed to Int.
     */
    private fun getOneTimeDiscount(discount: Discount?) = when (discount) {
        is Discount.Ephemeral.Percent -> CartPricingRequestOneTimeDiscount(
            discount.percent,
            CartPricingRequestOneTimeDiscountType.PERCENTAGE
        )
        is Discount.Ephemeral.Amount -> CartPricingRequestOneTimeDiscount(
            discount.amount.value.toLongRetainingDigits().toInt(),
            CartPricingRequestOneTimeDiscountType.FIXED_AMOUNT
        )
        else -> null
    }

    /**
     * The provider is always SQUARE, and only the location varies.
     */
    fun generateAuthorizationCodeRequest(locationId: String) =
        AuthorizationCodeRequest(
            PaymentProviderType.SQUARE.value,
            locationId
        )

    /**
     * The arguments are positional, so their order must match TaxRateRequest's constructor.
     */
    fun generateTaxRateRequest(address: TaxLocation) =
        TaxRateRequest(
            address.street1,
            address.street2,
            address.city,
            address.region,
            address.postalCode,
            address.country
        )

    fun generateSubmitOrderRequest(
        locationId: String,
        clientTransactionId: String,
        transactionId: String?,
        proposedAmountDue: Money,
        cart: Cart,
        address: TaxLocation
    ): SubmitOrderRequest {
        // Built by the same path as generateCartPricingRequest, so the order carries the same
        // items, address and discount as a pricing request for this cart.
        val cartPricingRequest = generateCartPricingRequest(cart, address)
        val paymentToken = PaymentToken(
            locationId,
            clientTransactionId,
            transactionId,
            PaymentProviderType.SQUARE.value
        )
        // A new random UUID is made on every call, so two calls for the same cart give two
        // different request ids. proposedAmountDue passes through unchanged.
        return SubmitOrderRequest(
            UUID.randomUUID().toString(),
            cartPricingRequest,
            paymentToken,
            proposedAmountDue
        )
    }

    /**
     * These two are thin wrappers that do no checks on the email or orderId.
     */
    fun generateReceiptRequest(email: String, orderId: String) =
        ReceiptRequest(email, orderId)

    fun generateMailingListSignUpRequest(email: String, orderId: String) =
        MailingListSignupRequest(email, orderId)
}
