/*
 * Keeps tax rows attached to orders through Room. Reads match one orderId, and deletes cover a set
 * of orders or every row.
 */
package com.lorroza.android.commerce.db.dao.order

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lorroza.android.commerce.db.entities.OrderTaxEntity

@Dao
interface OrderTaxDao {
    @Insert
    fun addTaxes(orderTaxes: List<OrderTaxEntity>)

    @Query("SELECT * FROM order_tax WHERE orderId = :orderId")
    fun fetchByOrderId(orderId: String): List<OrderTaxEntity>

    /**
     * Removes all tax rows for each order id in the set in one statement.
     */
    @Query("DELETE FROM order_tax WHERE orderId IN(:orderIds)")
    fun deleteByOrderIds(orderIds: Set<String>)

    @Query("DELETE FROM order_tax")
    fun deleteAll()
}
