package com.lorroza.android.commerce.db.dao.order

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lorroza.android.commerce.db.entities.OrderNoteEntity

@Dao
interface OrderNoteDao {
    @Insert
    fun addNotes(orderNotes: List<OrderNoteEntity>)

    @Query("SELECT * FROM order_notes WHERE order_id = :orderId")
    fun fetchByOrderId(orderId: String): List<OrderNoteEntity>

    @Query("DELETE FROM order_notes WHERE order_id IN(:orderIds)")
    fun deleteByOrderIds(orderIds: Set<String>)

    /**
     * Removes a single note. Use deleteByOrderIds to clear every note of an order. An unknown id
     * deletes nothing.
     */
    @Query("DELETE FROM order_notes WHERE id = :id")
    fun deleteById(id: String)

    @Query("DELETE FROM order_notes")
    fun deleteAll()
}
