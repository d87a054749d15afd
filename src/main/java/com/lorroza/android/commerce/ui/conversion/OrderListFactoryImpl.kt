/*
 * Builds the list-item renderables for an order list screen: a filter header with the selected
 * status and a sort-order label, empty-state and error items, and one row per order. Each order
 * row combines several injected helpers. The date helper supplies the timestamp and the
 * recent-order flag, the bubble helper supplies the product thumbnails and the overflow count, and
 * the name and purchase-type helpers supply their text. A feature flag decides how the total is
 * styled. Callbacks from the caller are attached to the renderables after they are built. The
 * factory keeps no state beyond its injected collaborators.
 */
package com.lorroza.android.commerce.ui.conversion

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.sort.SortOrderingOption
import com.lorroza.android.commerce.common.extensions.model.isPendingPayment
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.features.CommerceFeatures
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.mvvm.order.renderable.OrderListEmptyStateItemRenderable
import com.lorroza.android.commerce.mvvm.order.renderable.OrderListErrorItemRenderable
import com.lorroza.android.commerce.ui.viewmodel.order.OrderListFilterItemRenderable
import com.lorroza.android.commerce.ui.viewmodel.order.OrderListItemRenderable
import com.lorroza.android.commerce.ui.viewmodel.order.OrderListItemTotalRenderable
import com.lorroza.android.commerce.ui.viewmodel.order.SortOrderLabelRenderable
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.money.format
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.ListItemRenderable
import javax.inject.Inject

class OrderListFactoryImpl @Inject constructor(
    private val stringResolver: StringResolver,
    private val orderDateHelper: OrderDateHelper,
    private val purchaseTypeHelper: PurchaseTypeHelper,
    private val orderListProductBubbleHelper: OrderListProductBubbleHelper,
    private val customerNameHelper: OrderCustomerNameHelper,
    private val featureClient: FeatureClient
) : OrderListFactory {

    override fun createFilterItem(
        status: Status,
        sortOrder: SortOrderingOption,
        isSortLabelVisible: Boolean,
        onStatusSelected: (Status) -> Unit,
        onSortOrderClicked: () -> Unit
    ): ListItemRenderable = OrderListFilterItemRenderable(status, sortOrder, getSortOrderLabel(sortOrder, isSortLabelVisible)).apply {
        // The callbacks are assigned as properties after construction, not passed to the
        // renderable's constructor.
        this.onStatusSelected = onStatusSelected
        this.onSortOrderClicked = onSortOrderClicked
    }

    override fun createEmptyStateItem(status: Status): ListItemRenderable {
        // Because this when is used as an expression with no else, it must cover every Status, so
        // a new status needs a new branch here.
        val (titleTextRenderable, subtitleTextRenderable) = when (status) {
            Status.PENDING -> {
                TextRenderable.StringRes(R.string.no_pending_orders) to TextRenderable.StringRes(R.string.empty_pending_orders)
            }
            Status.COMPLETED -> {
                TextRenderable.StringRes(R.string.no_fulfilled_orders) to TextRenderable.StringRes(R.string.empty_fulfilled_orders)
            }
            Status.CANCELLED -> {
                TextRenderable.StringRes(R.string.no_cancelled_orders) to TextRenderable.StringRes(R.string.empty_canceled_orders)
            }
        }

        return OrderListEmptyStateItemRenderable(titleTextRenderable, subtitleTextRenderable)
    }

    /**
     * Variant that does not depend on status, showing the generic no-orders title and subtitle.
     */
    override fun createEmptyStateItem(): ListItemRenderable {
        return OrderListEmptyStateItemRenderable(
            TextRenderable.StringRes(R.string.no_orders_title),
            TextRenderable.StringRes(R.string.no_orders_subtitle)
        )
    }

    override fun createErrorItem(): ListItemRenderable = OrderListErrorItemRenderable()

    override fun createOrderList(orders: List<Order>, onItemSelected: (Order) -> Unit): List<ListItemRenderable> =
        orders.map { order ->
            toOrderListItemRenderable(order, onItemSelected)
        }

    /**
     * The visibility flag is passed through unchanged, and only the label text depends on the sort
     * option.
     */
    private fun getSortOrderLabel(sortOrder: SortOrderingOption, isSortLabelVisible: Boolean) =
        SortOrderLabelRenderable(
            TextRenderable.StringRes(
                if (sortOrder == SortOrderingOption.ASCENDING) {
                    R.string.order_list_sort_order_oldest_first
                } else {
                    R.string.order_list_sort_order_newest_first
                }
            ),
            isSortLabelVisible
        )

    private fun toOrderListItemRenderable(order: Order, onItemSelected: (Order) -> Unit): ListItemRenderable {
        // Test-mode orders use a separate number format, so they can be told apart in the list.
        val orderNumberFormatRes = if (order.isTestMode) {
            R.string.order_list_item_test_order_number
        } else {
            R.string.order_list_item_order_number
        }

        val orderNumber = stringResolver.getString(orderNumberFormatRes, order.number)
        val totalString = TextRenderable.Literal(order.grandTotal.format())
        val items = order.items
        // Counts units, not lines: two lines with quantities 3 and 2 give 5, and that total both
        // picks the plural form and fills the count text.
        var totalItems = 0
        for (item in items) {
            totalItems += item.quantity
        }
        val submittedOn = order.submittedOn
        // This single check drives both the indicator icon and the bold title.
        val newOrder = orderDateHelper.isOrderPlacedWithinLastHour(submittedOn)

        val orderNumberResId = if (newOrder) R.drawable.ic_new_order_indicator else R.drawable.ic_hashtag

        // Bubbles are built from at most four items, and the overflow is the number of lines left
        // over. An order with 6 lines gets 4 bubbles and an overflow of 2. The overflow counts
        // lines, unlike the unit total above.
        val productBubbles = orderListProductBubbleHelper.getProductBubbles(order.items)
        val overflowBubble = orderListProductBubbleHelper.getOverflowBubble(order.items.size, productBubbles.size)
        // The flag defaults to false when the feature client has no value. The clock icon and gray
        // total appear only when the flag is on and payment is pending. Otherwise the total shows
        // in green with no icon.
        val orderPaymentStatusTotal = if (featureClient.valueForFeature(CommerceFeatures.ACH_ORDER_FLAG, false) &&
            order.isPendingPayment
        ) {
            OrderListItemTotalRenderable(
                iconResId = R.drawable.ic_clock,
                total = totalString,
                totalTextColor = R.color.gray400
            )
        } else {
            OrderListItemTotalRenderable(
                iconResId = null,
                total = totalString,
                totalTextColor = R.color.lightest_green_500
            )
        }

        return OrderListItemRenderable(
            orderNumber = orderNumber,
            timestamp = orderDateHelper.formatOrderCellDate(order.submittedOn),
            itemCount = stringResolver.getQuantityString(
                R.plurals.order_list_item_count,
                totalItems,
                totalItems
            ),
            orderIcon = orderNumberResId,
            isTitleBold = newOrder,
            customerName = customerNameHelper.getCustomerName(order),
            purchaseType = purchaseTypeHelper.getPurchaseType(order),
            totalRenderable = orderPaymentStatusTotal,
            productBubbleList = productBubbles,
            overflowBubble = overflowBubble
        ).apply {
            // The lambda captures this row's order, so the callback receives the order the row was
            // built from.
            this.onClick = {
                onItemSelected(order)
            }
        }
    }
}
