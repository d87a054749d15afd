/*
 * Builds the menu entries for an order detail screen from the order's current state. Each entry
 * holds its menu id and a click lambda that passes the same order and id back through the caller's
 * callback. Print invoice and resend confirmation are always added; the other entries depend on
 * the shipping label, history, status, refund, gift card and digital goods checks. Entries are
 * added in a fixed order, so a shown entry's position follows that sequence.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.OrderDetailMenuItemRenderable
import com.lorroza.android.commerce.util.OrderUtils
import javax.inject.Inject

class OrderMenuItemFactory @Inject constructor() {
    /**
     * Returns a new list on every call. Each lambda captures the callback, and nothing calls it
     * until a renderable's onClick runs.
     */
    fun create(
        order: Order,
        onMenuItemClicked: (Order, Int) -> Unit
    ): List<OrderDetailMenuItemRenderable> {
        val result = mutableListOf<OrderDetailMenuItemRenderable>()

        result.add(
            OrderDetailMenuItemRenderable(R.id.opt_print_invoice)
                .apply {
                    this.onClick = {
                        onMenuItemClicked(order, R.id.opt_print_invoice)
                    }
                }
        )

        // Label printing needs visible shipping labels and a non-blank label id, so a null id and
        // an empty id both drop the entry.
        if (!order.hideShippingLabels() && !order.shippingLabelId.isNullOrBlank()) {
            result.add(
                OrderDetailMenuItemRenderable(R.id.opt_print_label)
                    .apply {
                        this.onClick = {
                            onMenuItemClicked(order, R.id.opt_print_label)
                        }
                    }
            )
        }

        result.add(
            OrderDetailMenuItemRenderable(R.id.opt_resend_confirmation)
                .apply {
                    this.onClick = {
                        onMenuItemClicked(order, R.id.opt_resend_confirmation)
                    }
                }
        )

        // The activity entry appears only when the order has at least one history record.
        if (order.histories.isNotEmpty()) {
            result.add(
                OrderDetailMenuItemRenderable(R.id.opt_order_activity)
                    .apply {
                        this.onClick = {
                            onMenuItemClicked(order, R.id.opt_order_activity)
                        }
                    }
            )
        }

        // All three checks must pass for a refund entry, so an order that is refundable but is a
        // gift card order gets no refund entry.
        if (
            order.status != Status.CANCELLED &&
            order.isRefundable &&
            !order.isGiftCardOrder
        ) {
            result.add(
                OrderDetailMenuItemRenderable(R.id.opt_refund)
                    .apply {
                        this.onClick = {
                            onMenuItemClicked(order, R.id.opt_refund)
                        }
                    }
            )
        }

        // Only pending orders are offered cancellation here.
        if (
            order.status == Status.PENDING
        ) {
            result.add(
                OrderDetailMenuItemRenderable(R.id.opt_cancel_order)
                    .apply {
                        this.onClick = {
                            onMenuItemClicked(order, R.id.opt_cancel_order)
                        }
                    }
            )
        }

        // For a completed gift card order, this entry is skipped, but the resend fulfilled entry
        // below is still added.
        if (order.status == Status.COMPLETED && !order.isGiftCardOrder) {
            result.add(
                OrderDetailMenuItemRenderable(R.id.opt_move_to_pending)
                    .apply {
                        this.onClick = {
                            onMenuItemClicked(order, R.id.opt_move_to_pending)
                        }
                    }
            )
        }

        if (order.status == Status.COMPLETED) {
            result.add(
                OrderDetailMenuItemRenderable(R.id.opt_resend_fulfilled)
                    .apply {
                        this.onClick = {
                            onMenuItemClicked(order, R.id.opt_resend_fulfilled)
                        }
                    }
            )
        }

        // The digital goods check runs regardless of order status.
        if (OrderUtils.hasOrderDigitalGoods(order)) {
            result.add(
                OrderDetailMenuItemRenderable(R.id.opt_resend_digital_good)
                    .apply {
                        this.onClick = {
                            onMenuItemClicked(order, R.id.opt_resend_digital_good)
                        }
                    }
            )
        }

        return result
    }
}
