/*
 * Keeps notes attached to orders through Room. Reads match one orderId, and deletes take a set of
 * orders, a single note id, or the whole table.
 */
package com.lorroza.android.commerce.db.dao.order

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lorroza.android.commerce.db.entities.OrderNoteEntity

@Dao
interface OrderNoteDao {
    @Insert
    fun addNotes(orderNotes: List<OrderNoteEntity>)

    @Query("SELECT * FROM order_note WHERE orderId = :orderId")
    fun fetchByOrderId(orderId: String): List<OrderNoteEntity>

    @Query("DELETE FROM order_note WHERE orderId IN(:orderIds)")
    fun deleteByOrderIds(orderIds: Set<String>)

    /**
     * Removes one note while leaving the order's other notes in place.
     */
    @Query("DELETE FROM order_note WHERE id = :id")
    fun deleteById(id: String)

    @Query("DELETE FROM order_note")
    fun deleteAll()
}
