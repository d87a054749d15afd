/*
 * Loads one order and turns its history entries into list renderables, one per entry, published
 * through orderHistoryItems. A failed lookup posts a one-shot no-connection message instead.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.order.OrderRepository
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.db.entities.OrderHistoryEntity
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderHistoryRenderable
import com.lorroza.android.commerce.ui.util.FormatUtils
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.lifecycle.SingleLiveEvent
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * ViewModel responsible for obtaining all history items about an order.
 */
@HiltViewModel
class OrderHistoryViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val schedulerProvider: SchedulerProvider,
    loggerFactory: Logger.Factory
) : BaseRoutingViewModel<Router>() {

    private val logger = loggerFactory.create(this)

    /**
     * Holds onto what [ListItemOrderHistoryRenderable] items to display
     */
    private val _orderHistoryItems = MutableLiveData<List<ListItemRenderable>>()
    val orderHistoryItems: LiveData<List<ListItemRenderable>> = _orderHistoryItems

    private val _errorMessage = SingleLiveEvent<TextRenderable>()
    /**
     * A single-event LiveData, so a failure message is delivered once rather than replayed to
     * later observers.
     */
    val errorMessage = _errorMessage as LiveData<TextRenderable>

    /**
     * Starts the retrieving history items of an order, given an [orderId]
     */
    fun start(orderId: String) = getOrder(orderId)

    /**
     * Subscriptions are added to this view model so they are disposed together with it.
     */
    private fun getOrder(orderId: String) {
        orderRepository.getOrderById(orderId)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .map {
                it
            }.subscribe({ order ->
                emitOrderHistory(order)
            }, { e ->
                logger.error(e, "Order lookup by id $orderId failed")

                // Only this generic message is shown; the detail of the error goes to the log.
                _errorMessage.value = TextRenderable.StringRes(R.string.error_no_connection)
            }).addTo(this)
    }

    /**
     * Given an [Order], will assign the value of [OrderHistoryEntity] to [_orderHistoryItems]
     */
    private fun emitOrderHistory(order: Order) {
        // Keeps the order of the order's histories list and does no sorting or filtering.
        _orderHistoryItems.value = order.histories.map {
            val date = FormatUtils.formatOrderDetailDate(it.timestamp)
            val dateText = TextRenderable.Literal(date)
            // For an entry with initiatedBy "Admin", the text is the activity template filled with
            // "Admin" and the formatted date; without an initiator, only the date is shown.
            val textItem = if (it.initiatedBy != null) {
                TextRenderable.StringRes(R.string.order_activity_timestamp, it.initiatedBy, dateText)
            } else {
                dateText
            }
            // A null description is passed on as null rather than as empty text.
            val description = it.description?.let { TextRenderable.Literal(it) }
            ListItemOrderHistoryRenderable(description, textItem)
        }
    }
}
