/*
 * Turns stored order history entries into activity rows, one row per entry in input order. Each
 * row keeps the entry's description and a timestamp line.
 */
package com.lorroza.android.commerce.ui.conversion

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.db.entities.OrderHistoryEntity
import com.lorroza.android.commerce.ui.util.FormatUtils
import com.lorroza.android.commerce.ui.viewmodel.order.OrderActivityViewModel
import javax.inject.Inject

class OrderActivityMapper @Inject constructor(private val stringResolver: StringResolver) {

    fun toOrderActivityViewModel(
        orderHistoryList: List<OrderHistoryEntity>
    ): List<OrderActivityViewModel> {
        return orderHistoryList.map { orderHistory ->
            toOrderActivityViewModel(orderHistory)
        }
    }

    private fun toOrderActivityViewModel(orderHistory: OrderHistoryEntity): OrderActivityViewModel {
        val formattedDate = FormatUtils.formatOrderDetailDate(orderHistory.timestamp)
        var timeStamp = formattedDate
        // When an initiator is recorded, it and the formatted date are put into the
        // order_activity_timestamp template. If the resolver returns null, the plain formatted
        // date stays as the timestamp.
        orderHistory.initiatedBy?.let {
            val initiatedBy = stringResolver.getString(
                R.string.order_activity_timestamp, it,
                formattedDate
            )
            if (initiatedBy != null) {
                timeStamp = initiatedBy
            }
        }
        return OrderActivityViewModel(
            description = orderHistory.description,
            info = timeStamp
        )
    }
}
