/*
 * Keeps the discount rows attached to orders through Room. Reads match on one orderId, and deletes
 * work on a set of orders at once or on the whole table.
 */
package com.lorroza.android.commerce.db.dao.order

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lorroza.android.commerce.db.entities.OrderDiscountEntity

@Dao
interface OrderDiscountDao {
    @Insert
    fun addDiscounts(orderDiscounts: List<OrderDiscountEntity>)

    @Query("SELECT * FROM order_discount WHERE orderId = :orderId")
    fun fetchByOrderId(orderId: String): List<OrderDiscountEntity>

    /**
     * Room expands the set into one placeholder per id, so an empty set matches no rows.
     */
    @Query("DELETE FROM order_discount WHERE orderId IN(:orderIds)")
    fun deleteByOrderIds(orderIds: Set<String>)

    @Query("DELETE FROM order_discount")
    fun deleteAll()
}
