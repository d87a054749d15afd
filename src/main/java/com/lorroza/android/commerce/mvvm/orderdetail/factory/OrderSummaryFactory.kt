/*
 * Turns an Order into the single summary row of the order detail list. create derives the display
 * strings (order number, formatted dates, item count and total), the point-of-sale and ACH banner
 * flags, and third-party import details from getImportedOrderInfo. It then packs them into a
 * ListItemOrderSummaryRenderable and attaches the caller's visibility callback. Text comes from
 * the injected StringResolver, and the factory keeps no state between calls.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.model.hasACHPayment
import com.lorroza.android.commerce.common.extensions.model.isPendingPayment
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.model.order.ChannelType
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.model.order.SubmissionActorType
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderSummaryRenderable
import com.lorroza.android.commerce.ui.util.FormatUtils
import com.lorroza.android.money.format
import com.lorroza.android.renderables.ListItemRenderable
import javax.inject.Inject

class OrderSummaryFactory @Inject constructor(
    private val stringResolver: StringResolver
) {
    fun create(order: Order, onItemsVisibilityChanged: (Boolean) -> Unit): ListItemRenderable {
        // Test-mode orders show their number inside a resource format string, while live orders
        // show the raw number.
        val orderNumber = if (order.isTestMode) stringResolver.getString(R.string.order_detail_test_order_number, order.number) else order.number
        // A fulfilled or cancelled date is shown only when the status matches and the date exists;
        // otherwise the renderable gets null for it.
        val fulfilledOn = if (order.status == Status.COMPLETED && order.fulfilledOn != null) FormatUtils.formatOrderDetailDate(order.fulfilledOn!!) else null
        val cancelledOn = if (order.status == Status.CANCELLED && order.cancelledOn != null) FormatUtils.formatOrderDetailDate(order.cancelledOn!!) else null
        val submittedOn =  FormatUtils.formatOrderDetailDate(order.submittedOn)
        // Sums quantities, not lines: two items of quantity 2 and 3 give 5, and an empty list
        // gives 0.
        val items = order.items.fold(0) { total, item -> total + item.quantity }
        val grandTotal = order.grandTotal.format()
        val isPOSOrder = order.submissionActorType == SubmissionActorType.POS_SHOPPER
        val importedOrderInfo = getImportedOrderInfo(order)
        // The background color is the same for every status.
        val statusBackgroundColorRes = R.color.light_base

        return ListItemOrderSummaryRenderable(
            orderNumber = orderNumber,
            orderDate = submittedOn,
            orderItemCount = items,
            orderTotal = grandTotal,
            orderFulfilledOn = fulfilledOn,
            orderCancelledOn = cancelledOn,
            isPointOfSale = isPOSOrder,
            hasACHBanner = order.isPendingPayment && order.hasACHPayment(),
            importedOrderInfo = importedOrderInfo,
            backgroundColor = statusBackgroundColorRes
        ).apply {
            this.onItemsVisibilityChanged = { onItemsVisibilityChanged(it) }
        }
    }

    private fun getImportedOrderInfo(order: Order): ImportedOrderInfo? {
        // Only third-party orders get import info. A missing extension name falls back to a
        // generic string, but externalOrderNumber must be non-null here or the !! throws.
        if (order.channelType != ChannelType.THIRD_PARTY) return null

        return ImportedOrderInfo(
            extensionName = order.extensionName ?: stringResolver.getString(R.string.order_details_third_party_custom_integration),
            importedVia = stringResolver.getString(R.string.order_details_third_party_order_imported_via),
            externalOrderNumber = order.externalOrderNumber!!
        )
    }
}
