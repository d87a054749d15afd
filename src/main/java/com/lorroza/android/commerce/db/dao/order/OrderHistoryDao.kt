/*
 * Keeps history rows attached to orders through Room. Reads match one orderId, and deletes clear a
 * set of orders or the whole table.
 */
package com.lorroza.android.commerce.db.dao.order

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lorroza.android.commerce.db.entities.OrderHistoryEntity

@Dao
interface OrderHistoryDao {
    @Insert
    fun addHistories(orderNotes: List<OrderHistoryEntity>)

    @Query("SELECT * FROM order_history WHERE orderId = :orderId")
    fun fetchByOrderId(orderId: String): List<OrderHistoryEntity>

    /**
     * Every row whose orderId is in the set is removed, whatever its own id.
     */
    @Query("DELETE FROM order_history WHERE orderId IN(:orderIds)")
    fun deleteByOrderIds(orderIds: Set<String>)

    @Query("DELETE FROM order_history")
    fun deleteAll()
}
