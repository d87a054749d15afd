/*
 * Stores orders with their child records (items, notes, histories, taxes, discounts, payments and
 * form field data) through one DAO per table, and rebuilds full Order objects on read. A save
 * first writes the order rows, then for each child table deletes every row of the given orders
 * before inserting the current ones, so children are replaced, not merged. Reads fetch order rows
 * by pagination type and then fill in each order's child lists by id. Partial deletes let
 * OrderPaginationTypeCalculator choose which ids to drop and which orders to rewrite.
 */
package com.lorroza.android.commerce.business.order

import com.lorroza.android.commerce.db.dao.FormFieldDataDao
import com.lorroza.android.commerce.db.dao.OrderDao
import com.lorroza.android.commerce.db.dao.OrderItemDao
import com.lorroza.android.commerce.db.dao.OrderPaymentDao
import com.lorroza.android.commerce.db.dao.order.OrderDiscountDao
import com.lorroza.android.commerce.db.dao.order.OrderHistoryDao
import com.lorroza.android.commerce.db.dao.order.OrderNoteDao
import com.lorroza.android.commerce.db.dao.order.OrderTaxDao
import com.lorroza.android.commerce.db.entities.OrderDiscountEntity
import com.lorroza.android.commerce.db.entities.OrderHistoryEntity
import com.lorroza.android.commerce.db.entities.OrderNoteEntity
import com.lorroza.android.commerce.db.entities.OrderTaxEntity
import com.lorroza.android.commerce.model.order.FormFieldData
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.OrderItem
import com.lorroza.android.commerce.model.order.OrderPayment
import com.lorroza.android.commerce.model.order.Status

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrderCrudder @Inject constructor(
    private val orderPaginationTypeCalculator: OrderPaginationTypeCalculator,
    private val orderDao: OrderDao,
    private val historyDao: OrderHistoryDao,
    private val itemDao: OrderItemDao,
    private val noteDao: OrderNoteDao,
    private val taxDao: OrderTaxDao,
    private val formFieldDataDao: FormFieldDataDao,
    private val discountDao: OrderDiscountDao,
    private val paymentDao: OrderPaymentDao
) {

    fun save(order: Order) {
        save(listOf(order))
    }

    fun save(orders: List<Order>) {
        val orderIds = mutableSetOf<String>()
        // Collects item ids, not form ids, so that item-level form field rows can be cleared
        // before the new ones are saved.
        val orderItemForms = mutableSetOf<String>()
        val orderItems = mutableListOf<OrderItem>()
        val orderNotes = mutableListOf<OrderNoteEntity>()
        val orderHistories = mutableListOf<OrderHistoryEntity>()
        val orderFields = mutableListOf<FormFieldData>()
        val orderTaxes = mutableListOf<OrderTaxEntity>()
        val orderDiscounts = mutableListOf<OrderDiscountEntity>()
        val orderPayments = mutableListOf<OrderPayment>()

        orders.forEach {
            orderIds.add(it.id)
            orderItems.addAll(it.items)
            orderNotes.addAll(it.notes)
            orderHistories.addAll(it.histories)
            orderFields.addAll(it.formFields)
            orderTaxes.addAll(it.taxes)
            orderPayments.addAll(it.payments)
            orderDiscounts.addAll(it.discounts)
            // Item form fields join the order-level ones in a single list because both live in the
            // same table, told apart only by their parent id.
            it.items.forEach { item ->
                orderItemForms.add(item.id)
                orderFields.addAll(item.formFields)
            }
        }

        orderDao.save(orders)
        // Deleting before inserting means a child dropped from an order since its last save
        // disappears from the database, rather than lingering next to the new rows.
        itemDao.deleteByOrderIds(orderIds)
        itemDao.save(orderItems)
        noteDao.deleteByOrderIds(orderIds)
        noteDao.addNotes(orderNotes)
        historyDao.deleteByOrderIds(orderIds)
        historyDao.addHistories(orderHistories)
        taxDao.deleteByOrderIds(orderIds)
        taxDao.addTaxes(orderTaxes)
        discountDao.deleteByOrderIds(orderIds)
        discountDao.addDiscounts(orderDiscounts)
        paymentDao.deleteByOrderIds(orderIds)
        paymentDao.save(orderPayments)
        // Both deletes are needed: item ids clear the item-level fields and order ids clear the
        // order-level fields, since both sit under the same parent id column.
        formFieldDataDao.deleteByParentItemId(orderItemForms)
        formFieldDataDao.deleteByParentItemId(orderIds)
        formFieldDataDao.save(orderFields)
    }

    fun deleteBrowseBy(websiteId: String?, status: Status?) {
        val op = orderPaginationTypeCalculator.calculateForDelete(websiteId, status, true)
        orderDao.deleteByIds(op.orderIdsToDelete)
        orderDao.save(op.updatableOrders)
    }

    fun deleteSearchBy(websiteId: String?) {
        val op = orderPaginationTypeCalculator.calculateForDelete(websiteId, null, false)
        orderDao.deleteByIds(op.orderIdsToDelete)
        orderDao.save(op.updatableOrders)
    }

    /**
     * Only orders stored under the BROWSE pagination type are returned, each with its children
     * loaded.
     */
    fun fetchOrderByStatusInternal(websiteId: String?, status: Status?): List<Order> {
        return orderDao.findByStatus(websiteId, OrderPaginationType.BROWSE, status)
            .apply { populateChildren(this) }
    }

    fun fetchOrdersSearchInternal(websiteId: String?): List<Order> {
        return orderDao.findAll(websiteId, OrderPaginationType.SEARCH)
            .apply { populateChildren(this) }
    }

    /**
     * Returns null when no order matches, and child lookups run only for a found order.
     */
    fun fetchOrderByIdInternal(orderId: String?): Order? {
        return orderDao.find(orderId)
            ?.apply { populateChildren(this) }
    }

    private fun populateChildren(orders: List<Order>) {
        orders.forEach(::populateChildren)
    }

    /**
     * Costs seven queries per order plus one per item. The item form field lookup must come after
     * order.items is assigned, or it would walk a stale list.
     */
    private fun populateChildren(order: Order) {
        order.items = itemDao.findByOrderId(order.id)
        order.notes = noteDao.fetchByOrderId(order.id)
        // Order-level form fields are looked up with the order id as the parent id, matching how
        // save stores them.
        order.formFields = formFieldDataDao.findByParentItemId(order.id)
        order.histories = historyDao.fetchByOrderId(order.id)
        order.taxes = taxDao.fetchByOrderId(order.id)
        order.discounts = discountDao.fetchByOrderId(order.id)
        order.payments = paymentDao.findByOrderId(order.id)
        order.items.forEach { item -> item.formFields = formFieldDataDao.findByParentItemId(item.id) }
    }

    /**
     * Clears all eight tables without regard to pagination type or website.
     */
    fun deleteAll() {
        noteDao.deleteAll()
        itemDao.deleteAll()
        historyDao.deleteAll()
        formFieldDataDao.deleteAll()
        taxDao.deleteAll()
        orderDao.deleteAll()
        discountDao.deleteAll()
        paymentDao.deleteAll()
    }
}
