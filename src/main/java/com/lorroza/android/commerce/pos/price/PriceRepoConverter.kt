/*
 * Turns a cart pricing response plus the local Cart into a PricedCart, and a submit order response
 * into a SubmitOrderResult. convertResponse walks the cart's order to build one priced item per
 * cart entry. It matches response line items and line item errors by product id and sku, or by id
 * alone for custom sales. It then converts the totals to Money, resolves discounts against the
 * discount the cart requested, and copies the tax locality through. The cart, not the response,
 * decides which items appear and in what order, so a cart entry the response cannot account for
 * makes the conversion throw. The class keeps no state, so each result depends only on its
 * arguments.
 */
package com.lorroza.android.commerce.pos.price

import com.lorroza.android.commerce.pos.api.cart.CartPricingResponse
import com.lorroza.android.commerce.pos.api.cart.CartPricingResponseDiscountItem
import com.lorroza.android.commerce.pos.api.cart.CartPricingResponseDiscountItemError
import com.lorroza.android.commerce.pos.api.cart.CartPricingResponseLineItem
import com.lorroza.android.commerce.pos.api.cart.CartPricingResponseLineItemError
import com.lorroza.android.commerce.pos.api.cart.CartPricingResponseLineItemStock
import com.lorroza.android.commerce.pos.api.cart.CartPricingResponseTotals
import com.lorroza.android.commerce.pos.api.submission.SubmitOrderResponse
import com.lorroza.android.commerce.pos.api.submission.SubmitOrderResult
import com.lorroza.android.commerce.pos.cart.Cart
import com.lorroza.android.commerce.pos.cart.CartItem
import com.lorroza.android.commerce.pos.discount.Discount
import com.lorroza.android.money.Money
import com.lorroza.android.money.toNewMoney
import javax.inject.Inject

/**
 * Contains all the logic for converting the cart pricing response to valid model
 * objects which represent any items or charges in the cart.
 */
class PriceRepoConverter @Inject constructor() {

    // region Cart Pricing/Checkout

    fun convertResponse(
        response: CartPricingResponse,
        cart: Cart
    ): PricedCart {
        val pricedItems = convertPricedItems(response, cart)
        val pricedTotals = convertTotals(response.totals)
        val pricedDiscounts = convertDiscount(response.appliedDiscounts, response.discountErrors, cart.discount)
        // Passed through unchanged, with no conversion.
        val pricedTaxLocality = response.appliedTaxLocality

        return PricedCart(
            pricedItems = pricedItems,
            cartTotals = pricedTotals,
            discounts = pricedDiscounts,
            appliedTaxLocality = pricedTaxLocality
        )
    }

    /**
     * A non-null orderReferenceId means the order was halted, and only that reference is kept.
     * Otherwise the order id, number and grand total must all be present, and any null one throws
     * NullPointerException from !!.
     */
    fun convertToSubmitOrderResult(response: SubmitOrderResponse): SubmitOrderResult {
        return if (response.orderReferenceId == null) {
            SubmitOrderResult.Success(
                orderId = response.orderId!!,
                orderNumber = response.orderNumber!!,
                grandTotal = response.grandTotal!!
            )
        } else {
            SubmitOrderResult.Halted(response.orderReferenceId)
        }
    }

    // endregion

    // region PricedItems

    private fun convertPricedItems(
        response: CartPricingResponse,
        cart: Cart
    ): List<PricedItem> {
        // Produces exactly one PricedItem per cart entry, in cart order; entries missing from the
        // response are never skipped silently.
        return cart.order.map { item ->
            when (item) {
                is CartItem.Product -> {
                    // A product might have gone out of stock or its pricing changed
                    // while it was in the cart. This is represented by a CartPricingResponseLineItemError.
                    val lineItemError = response.lineItemErrors
                        .firstOrNull { error ->
                            error.productId == item.productId && error.sku == item.sku
                        }

                    // An item counts as valid when the response priced it, even if an error for
                    // the same product and sku also exists.
                    val itemIsValid = response.items.any { pricingItem ->
                        pricingItem.productId == item.productId && pricingItem.sku == item.sku
                    }

                    // Checks if it was an error and no item was generated
                    if (!itemIsValid && lineItemError != null) {
                        // The !! cannot fail here, because convertPricedItemError returns non-null
                        // for the non-null error checked just above.
                        val errorToUse = convertPricedItemError(lineItemError)!!
                        PricedItem.Error(
                            productId = lineItemError.productId,
                            sku = lineItemError.sku,
                            lineItemError = errorToUse
                        )
                    } else {
                        // Reached when the response priced the item, with or without an error.
                        // first() throws NoSuchElementException when the response has neither a
                        // matching line item nor a matching error. Example: an item that was
                        // priced and also has an error with quantity 2 becomes a Product carrying
                        // that error, not an Error.
                        val responseLineItem = response.items.first { pricingItem ->
                            pricingItem.productId == item.productId && pricingItem.sku == item.sku
                        }
                        val responseLineItemError = response.lineItemErrors
                            .firstOrNull { error ->
                                error.productId == item.productId && error.sku == item.sku
                            }

                        convertPricedProductItem(item, responseLineItem, responseLineItemError)
                    }
                }
                is CartItem.CustomSale -> {
                    // getValue throws NoSuchElementException if cart.customSaleItems has no entry
                    // for this cart item.
                    val customSaleInfo = cart.customSaleItems.getValue(item)

                    // Custom sales are matched only by comparing productId with customSaleId, with
                    // no sku check; a missing line item makes first() throw.
                    val responseLineItem = response.items.first { pricingItem ->
                        pricingItem.productId == item.customSaleId
                    }
                    val responseLineItemError = response.lineItemErrors
                        .firstOrNull { error ->
                            error.productId == item.customSaleId
                        }

                    convertPricedCustomSaleItem(item, customSaleInfo, responseLineItem, responseLineItemError)
                }
            }
        }
    }

    private fun convertPricedProductItem(
        cartItem: CartItem.Product,
        responseLineItem: CartPricingResponseLineItem,
        responseLineItemError: CartPricingResponseLineItemError?
    ): PricedItem.Product {
        // Both prices go through toNewMoney; quantity and stock come from the response, not the
        // cart.
        val unitPrice = responseLineItem.unitPrice.toNewMoney()
        val itemTotal = responseLineItem.itemTotal.toNewMoney()

        return PricedItem.Product(
            productId = cartItem.productId,
            sku = cartItem.sku,
            quantity = responseLineItem.quantity,
            unitPrice = unitPrice,
            itemTotal = itemTotal,
            stock = convertPricedItemStock(responseLineItem.stock),
            lineItemError = convertPricedItemError(responseLineItemError)
        )
    }

    private fun convertPricedCustomSaleItem(
        customSaleItem: CartItem.CustomSale,
        customSaleInfo: Pair<Money, String>,
        responseLineItem: CartPricingResponseLineItem,
        responseLineItemError: CartPricingResponseLineItemError?
    ): PricedItem.CustomSale {
        // The amount is the response's item total, and the description is the second element of
        // customSaleInfo.
        val itemTotal = responseLineItem.itemTotal.toNewMoney()

        return PricedItem.CustomSale(
            customSaleId = customSaleItem.customSaleId,
            amount = itemTotal,
            description = customSaleInfo.second
        )
    }

    private fun convertPricedItemStock(
        lineItemStock: CartPricingResponseLineItemStock
    ): PricedItemStock {
        return PricedItemStock(
            availableStock = lineItemStock.availableStock,
            unlimited = lineItemStock.unlimited
        )
    }

    /**
     * Maps null to null and otherwise copies code, message and quantity, so callers can pass
     * optional lookups straight through.
     */
    private fun convertPricedItemError(
        lineItemError: CartPricingResponseLineItemError?
    ): PricedItemError? {
        return if (lineItemError != null) {
            PricedItemError(
                errorCode = lineItemError.errorCode,
                errorMessage = lineItemError.errorMessage,
                quantity = lineItemError.quantity
            )
        } else {
            null
        }
    }

    // endregion

    // region PricedCartTotals

    private fun convertTotals(
        totals: CartPricingResponseTotals
    ): PricedCartTotals {
        // Each monetary total goes through toNewMoney, while effectiveTaxRate is copied as is.
        val subtotal = totals.subTotal.toNewMoney()
        val discountTotal = totals.discountTotal.toNewMoney()
        val taxTotal = totals.taxTotal.toNewMoney()
        val totalWithTax = totals.subTotalWithTaxTotal.toNewMoney()
        val grandTotal = totals.grandTotal.toNewMoney()
        val effectiveTaxRate = totals.effectiveTaxRateTotal

        // Arguments are positional, so their order must match PricedCartTotals's parameter order
        // or values land in the wrong fields.
        return PricedCartTotals(
            subtotal, discountTotal,
            taxTotal, totalWithTax, grandTotal,
            effectiveTaxRate
        )
    }

    // endregion

    // region PricedDiscount
    private fun convertDiscount(
        response: List<CartPricingResponseDiscountItem>,
        discountErrors: List<CartPricingResponseDiscountItemError>,
        requestedDiscount: Discount?
    ): List<PricedDiscount> {
        // Any discount error takes precedence: the response's applied discounts are then ignored,
        // and each error yields an entry wrapping the requested discount. With no errors, each
        // applied discount is matched against the request. Two empty lists give an empty result.
        return if (discountErrors.isNotEmpty()) {
            discountErrors.map { convertErrorDiscounts(it, requestedDiscount) }
        } else {
            response.map { convertDiscount(it, requestedDiscount) }
        }
    }

    private fun convertErrorDiscounts(
        discountItemError: CartPricingResponseDiscountItemError,
        requestedDiscount: Discount?
    ): PricedDiscount {
        // An error while the cart requested no discount throws IllegalArgumentException. Two
        // errors yield two entries wrapping the same requested discount, both flagged true.
        requireNotNull(requestedDiscount) { "Unexpected error with requested discount $requestedDiscount" }
        return PricedDiscount(requestedDiscount, true)
    }

    private fun convertDiscount(
        item: CartPricingResponseDiscountItem,
        requestedDiscount: Discount?
    ): PricedDiscount {
        return when {
            // An applied promo code pairs only with an Existing requested discount whose promo
            // code is equal.
            item.promoCode != null && requestedDiscount is Discount.Existing && requestedDiscount.promoCode == item.promoCode -> {
                PricedDiscount(requestedDiscount, false)
            }
            // An applied discount without a promo code pairs only with an Ephemeral requested
            // discount.
            item.promoCode == null && requestedDiscount is Discount.Ephemeral -> {
                PricedDiscount(requestedDiscount, false)
            }
            else -> {
                // Any other combination throws, for example an applied promo code while the cart
                // requested an Ephemeral discount, or any applied discount when the cart requested
                // none.
                throw IllegalArgumentException("Unexpected item $item and requested discount $requestedDiscount")
            }
        }
    }
    // endregion
}
