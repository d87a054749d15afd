/*
 * Builds the payment summary row of an order detail screen. It formats the subtotal, each tax,
 * shipping, discounts, gift cards, the grand total and refunds into display strings. Optional
 * amounts are null when absent or not positive. The billing address is shown on one line only when
 * its street, city and country are all non-blank. The click and long-click handlers receive the
 * multi-line formatted address, and do nothing when no address qualifies.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.util.formatAddress
import com.lorroza.android.commerce.common.util.formatAddressSingleLine
import com.lorroza.android.commerce.db.entities.OrderDiscountEntity
import com.lorroza.android.commerce.model.Address
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderPaymentSummaryRenderable
import com.lorroza.android.commerce.util.OrderUtils
import com.lorroza.android.money.format
import com.lorroza.android.money.isGreaterThanZero
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.squarespaceapi.inventory.model.Money

import javax.inject.Inject

class OrderPaymentSummaryFactory @Inject constructor(
    val stringResolver: StringResolver
) {

    fun create(
        order: Order,
        onBillingAddressClick: (String) -> Unit,
        onBillingAddressLongClick: (String) -> Unit
    ): ListItemRenderable {
        // Computed once so that the displayed line and both handlers agree on whether an address
        // exists.
        val billingAddress = billingAddressOrNull(order)
        return ListItemOrderPaymentSummaryRenderable(
            billingAddress = billingAddress?.formatAddressSingleLine(),
            subtotal = order.subtotal.format(),
            salesTaxList = order.taxes.map {
                TaxDisplayInfo(
                    rate = it.taxRate.toFloat(),
                    amount = it.tax.format()
                )
            },
            shippingCost = getShippingCost(order),
            discountAmount = getTotalDiscountAmount(order.discounts),
            giftCardAmount = getTotalGiftCardAmount(order.giftCardTotal),
            grandTotal = order.grandTotal.format(),
            amountRefunded = getRefundTotalAmount(order.refundTotal)
        ).apply {
            // Both handlers check for an address at click time, so a row without one ignores taps.
            this.onBillingAddressClick = {
                if (billingAddress != null) {
                    onBillingAddressClick(billingAddress.formatAddress())
                }
            }
            this.onBillingAddressLongClick = {
                if (billingAddress != null) {
                    onBillingAddressLongClick(billingAddress.formatAddress())
                }
            }
        }
    }

    private fun getShippingCost(order: Order): String? {
        // Returns null when there is no shipping city, even if a shipping total is set. With a
        // city, a positive total is formatted, and zero shows the localized "free" label.
        return when {
            order.shippingCity.isNullOrBlank() -> null
            order.shippingTotalValue > 0 -> order.shippingTotal.format()
            else -> stringResolver.getString(R.string.order_details_free)
        }
    }

    private fun getTotalDiscountAmount(
        discounts: List<OrderDiscountEntity>
    ): String? {
        // The summed discountAmount only gates display: an empty list or a sum of zero or less
        // gives null. The shown value comes from OrderUtils.getTotalDiscount.
        return discounts.sumOf { it.discountAmount }
            .takeIf { discounts.isNotEmpty() && it > 0 }
            ?.let { OrderUtils.getTotalDiscount(discounts).format() }
    }

    private fun getTotalGiftCardAmount(
        giftCardTotal: Money
    ): String? {
        // Zero or negative gift card totals give null, so the amount is left out.
        return if (giftCardTotal.isGreaterThanZero()) {
            giftCardTotal.format()
        } else {
            null
        }
    }

    private fun getRefundTotalAmount(
        refundTotal: Money
    ): String? {
        // Zero or negative refunds give null, so the amount is left out.
        return if (refundTotal.isGreaterThanZero()) {
            refundTotal.format()
        } else {
            null
        }
    }

    /**
     * A null billing address makes each safe-call check null, and null counts as blank here, so
     * the result is null too.
     */
    private fun billingAddressOrNull(order: Order): Address? =
        order.billingAddress.takeIf { billingAddress ->
            !billingAddress?.street1.isNullOrBlank() &&
                !billingAddress?.city.isNullOrBlank() &&
                !billingAddress?.country.isNullOrBlank()
        }
}
